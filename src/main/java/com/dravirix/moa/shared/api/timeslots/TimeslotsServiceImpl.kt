/*
 * Wraps the timeslots repository and turns its Kotlin Result values into the SDK's ServiceResult
 * or TimeslotEventWithPromotionResult types. Event reads sort timeslots by start time, and
 * failures are logged. Any error that is not an SDKException is replaced with
 * GeneralError.Unknown. Promotion lookups call the repository twice: once without a promotion to
 * check that the promotion is listed, then once with the promotion ID and code. The class also
 * parses event and version IDs from timeslot links and creates a new cart manager for each
 * getManager call.
 */
package com.dravirix.moa.shared.api.timeslots

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.common.mapToServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.shared.api.timeslots.cartmanager.TimeslotCartManagerImpl
import com.dravirix.moa.shared.features.timeslots.api.TimeslotsService
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.TimeslotCartManager
import com.dravirix.moa.shared.features.timeslots.api.exception.TimeslotError
import com.dravirix.moa.shared.features.timeslots.api.models.TimeslotIdentifier
import com.dravirix.moa.shared.features.timeslots.api.models.addtocart.TimeslotCartRequest
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotComboDeal
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEventWithPromotionResult
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.Timeslot

class TimeslotsServiceImpl(
    private val timeslotsRepository: TimeslotsRepository,
) : TimeslotsService {
    /**
     * The tag is the simple class name, so every message from this class is grouped under
     * "TimeslotsServiceImpl".
     */
    private val logger = co.touchlab.kermit.Logger.withTag(TimeslotsServiceImpl::class.simpleName.toString())

    override suspend fun getEventSeries(eventSeriesId: String): ServiceResult<TimeslotEventSeries> {
        return timeslotsRepository.getEventSeries(eventSeriesId).mapToServiceResult()
    }

    /**
     * Gets a timeslot event.
     * @param eventId A unique identifier.
     * @return [ServiceResult] with A full event object or an [SDKException].
     */
    override suspend fun getEvent(eventId: String): ServiceResult<TimeslotEvent> {
        // Passing null for both promotion arguments asks for the event with no promotion applied.
        val result = timeslotsRepository.getEvent(eventId, null, null)

        // Only a successful result is rebuilt, with its timeslots sorted ascending by startTime. A
        // null timeslots list stays null, and a failure passes through unchanged.
        val timeslotEvent = if (result.isSuccess) {
            val eventData = result.getOrThrow()
            Result.success(
                eventData.copy(
                    timeslots = eventData.timeslots?.sortedBy { it.startTime }
                )
            )
        } else {
            result
        }

        val event = timeslotEvent.getOrNull()
        // A success that holds null is treated as an error, and it falls back to
        // GeneralError.Unknown because it has no exception.
        return if (timeslotEvent.isSuccess && event != null) {
            ServiceResult.Success(event)
        } else {
            val e = timeslotEvent.exceptionOrNull() ?: GeneralError.Unknown()
            logger.e { "-#-#-# getEvent failed ${e.message}" }
            // The original exception is logged before it is mapped, because a non-SDK error is
            // replaced by GeneralError.Unknown and its details are lost.
            val sdkException = when (e) {
                is SDKException -> e
                else -> GeneralError.Unknown()
            }
            ServiceResult.Error(sdkException)
        }
    }

    override suspend fun getEventWithPromotion(
        eventId: String,
        promotionId: String,
        promotionCode: String?,
    ): TimeslotEventWithPromotionResult {
        val eventWithoutPromotion = timeslotsRepository.getEvent(eventId, null, null)
        val event = eventWithoutPromotion.getOrNull()
        // A null promotions list counts as unavailable, since null == true is false.
        val promotionAvailable =
            eventWithoutPromotion.isSuccess && event != null && event.promotions?.any { it.id == promotionId } == true

        if (!eventWithoutPromotion.isSuccess || event == null) {
            val e = eventWithoutPromotion.exceptionOrNull() ?: GeneralError.Unknown()
            logger.e { "-#-#-# getEventWithPromotion - load event without promotion failed ${e.message}" }
            val sdkException = when (e) {
                is SDKException -> e
                else -> GeneralError.Unknown()
            }
            return TimeslotEventWithPromotionResult.Error(sdkException)
        }

        if (!promotionAvailable) {
            logger.w { "-#-#-# getEventWithPromotion failed - Promotion for event unavailable" }
            // The event loaded without the promotion is returned, so the caller can still show it.
            return TimeslotEventWithPromotionResult.PromotionUnavailable(event)
        }

        // This is the second call to the repository, and it is made only after the promotion ID
        // matched one of the event's listed promotions.
        val timeslotEventWithPromotion = timeslotsRepository.getEvent(eventId, promotionId, promotionCode)
        val eventWithPromotion = timeslotEventWithPromotion.getOrNull()

        return if (timeslotEventWithPromotion.isSuccess && eventWithPromotion != null) {
            TimeslotEventWithPromotionResult.Success(eventWithPromotion)
        } else {
            val e = timeslotEventWithPromotion.exceptionOrNull() ?: GeneralError.Unknown()
            // A rejected code gets its own result with no payload and is logged as a warning, not
            // as an error.
            if (e is TimeslotError.InvalidPromotionCode) {
                logger.w { "-#-#-# getEventWithPromotion invalid promotion code" }
                TimeslotEventWithPromotionResult.InvalidPromotionCode
            } else {
                logger.e { "-#-#-# getEventWithPromotion failed ${e.message}" }
                val sdkException = when (e) {
                    is SDKException -> e
                    else -> GeneralError.Unknown()
                }
                TimeslotEventWithPromotionResult.Error(sdkException)
            }
        }
    }

    /**
     * Extract eventId and versionId from a link.
     * @param link A valid link.
     * @return A data class with extracted event and version ID, or null if invalid.
     */
    override fun extractLinkData(link: String): TimeslotIdentifier? {
        // For example, "app/timeslot/x/E1/y/V2" becomes the parts [x, E1, y, V2], so the event ID
        // is E1 and the version ID is V2. If "timeslot/" is missing, substringAfter returns the
        // whole string, which is then split.
        val eventAndVersionId = link.substringAfter("timeslot/").split("/")

        // Ensure the URL format is valid
        if (eventAndVersionId.size < 2) return null

        // Index 1 is used because the segment at index 0 comes before the event ID.
        val eventId = eventAndVersionId[1]
        if (eventId.isEmpty()) return null

        // Get version ID only if it exists
        val versionId = if (eventAndVersionId.size == 4) eventAndVersionId[3].takeIf { it.isNotEmpty() } else null

        return TimeslotIdentifier(eventId, versionId)
    }

    override suspend fun addToCart(cartRequest: TimeslotCartRequest): ServiceResult<Unit> {
        return timeslotsRepository.addToCart(cartRequest).mapToServiceResult()
    }

    override fun getManager(
        timeslot: Timeslot,
        comboDeals: List<TimeslotComboDeal>,
        event: TimeslotEvent,
    ): TimeslotCartManager {
        // A new manager is created on each call, and the arguments are passed in event, timeslot,
        // comboDeals order.
        return TimeslotCartManagerImpl(event, timeslot, comboDeals)
    }
}
