/*
 * Handles pass requests. Claim-link, cancellation, handback, repersonalization, redeem and
 * state-update calls go to the sync-update repository, and their results are converted with
 * mapToServiceResult. Transfer data, ticket info and barcode status are built here from the pass,
 * the live event and the SDK config. For barcode status, the holder and pass state are checked
 * first. Then shouldShowBarCode compares the injected clock against the barcode date minus the
 * pass's lead duration, and the resale feature flag can still hide the code.
 */
package com.dravirix.moa.wallet.domain.pass

import kotlin.time.Instant
import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.common.mapToServiceResult
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.pass.PassService
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.PassTransferData
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoElement
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.wallet.domain.liveevent.LiveEventRepository
import com.dravirix.moa.wallet.domain.pass.BarcodeVisibility.NOT_VISIBLE_BEFORE_EVENT
import com.dravirix.moa.wallet.domain.syncupdate.SyncUpdateRepository

import kotlin.time.Clock

import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 *  Generic ticket pass service implementation.
 */
internal class PassServiceImpl(
    private val syncUpdateRepository: SyncUpdateRepository,
    private val liveEventRepository: LiveEventRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    private val clock: Clock,
) : PassService {

    /**
     * Tagged with the class's simple name, or an empty tag if that is unavailable; only the
     * failure path of shouldShowBarCode writes to it.
     */
    private val logger = Logger.withTag(PassServiceImpl::class.simpleName.orEmpty())

    /**
     * The new claim link string from the repository is returned unchanged inside the
     * ServiceResult.
     */
    override suspend fun requestNewClaimLinkForPass(passId: String): ServiceResult<String> =
        syncUpdateRepository.requestClaimLink(passId).mapToServiceResult()

    override suspend fun requestClaimInvalidationForPass(
        claimId: String,
        passId: String,
    ): ServiceResult<Unit> = syncUpdateRepository.cancelClaimLink(claimId, passId).mapToServiceResult()

    override suspend fun requestPassHandbackToIssuer(passId: String): ServiceResult<Unit> =
        syncUpdateRepository.handbackPass(passId).mapToServiceResult()

    @Deprecated("will be replaced in 5.5 with TicketService::startRepersonalizationFlow")
    override suspend fun requestRepersonalizationForPass(
        passId: String,
        repersonalizationData: PersonalizationData?,
    ): ServiceResult<Unit> =
        syncUpdateRepository.repersonalizePass(passId, repersonalizationData).mapToServiceResult()

    override suspend fun requestRedeemOfPassClaim(
        passId: String,
        token: String,
        repersonalizationData: PersonalizationData?,
    ): ServiceResult<Unit> =
        syncUpdateRepository.redeemClaim(passId, token, repersonalizationData).mapToServiceResult()

    /**
     * With a null event id the repository is not queried, so every event-derived field is null
     * while the title and description resources are still set.
     */
    override suspend fun createPassTransferData(tdlEventId: String?): PassTransferData {
        val event = tdlEventId?.let { liveEventRepository.getLiveEvent(tdlEventId = it) }

        // A URL containing "blank.gif" is discarded, leaving the image null exactly as if the
        // event had no default image.
        val defaultImageUrl = event?.defaultImageUrl
            ?.takeIf { !it.contains("blank.gif") }

        return PassTransferData(
            image = defaultImageUrl,
            titleResource = TextResourceEnum.social_link_title,
            descriptionResource = TextResourceEnum.social_link_description,
            eventName = event?.name,
            eventStartDate = event?.startDate,
            timeZone = event?.timeZone,
        )
    }

    /**
     * Only the current pass holder gets entries: the holder id when present, the pass id always,
     * and the barcode only outside ISSUING, when non-null and when barcodeAvailable is true.
     */
    override fun getPassTicketInfo(
        pass: TicketPass,
        barcodeAvailable: Boolean,
        liveEvent: LiveEvent?,
    ): TicketInfoWrapper? {
        val infoElements = mutableListOf<TicketInfoElement>()
        if (pass.isCurrentUserPassHolder) {
            pass.holderId?.let { holderId ->
                infoElements.add(
                    TicketInfoElement(
                        title = TextResourceEnum.ticket_ticketinfo_holder,
                        filledText = holderId,
                    ),
                )
            }

            infoElements.add(
                TicketInfoElement(
                    title = TextResourceEnum.ticket_ticketinfo_passid,
                    filledText = pass.id,
                ),
            )

            if (pass.state != PassState.ISSUING) {
                pass.barcode?.let { barcode ->
                    if (barcodeAvailable) {
                        infoElements.add(
                            TicketInfoElement(
                                title = TextResourceEnum.ticket_ticketinfo_barcode,
                                filledText = barcode,
                            ),
                        )
                    }
                }
            }
        }
        // Non-holders leave the list empty and get null instead of an empty wrapper; for a holder
        // the pass id guarantees at least one element.
        return if (infoElements.isNotEmpty()) {
            TicketInfoWrapper(
                headline = TextResourceEnum.ticket_ticketinfo_headline,
                elements = infoElements,
            )
        } else {
            null
        }
    }

    override fun getBarcodeStatus(
        ticketPass: TicketPass,
        liveEvent: LiveEvent,
    ): QRCodeTicketStatus {
        // The holder check comes before any state check, so a non-holder gets TICKET_WITHOUT_QR
        // whatever the pass state.
        if (!ticketPass.isCurrentUserPassHolder) {
            return QRCodeTicketStatus.TICKET_WITHOUT_QR
        }

        return when (ticketPass.state) {
            PassState.ISSUING,
            PassState.CANCELLED,
            PassState.UNKNOWN,
            -> QRCodeTicketStatus.TICKET_WITHOUT_QR

            // BLOCKED shares the external-personalization status, so both states show the same
            // no-QR variant.
            PassState.EXTERNAL_PERSONALIZATION,
            PassState.BLOCKED,
            -> QRCodeTicketStatus.TICKET_WITHOUT_QR_EXTERNAL_PERSONALIZATION

            else -> {
                // Every other state, RESALE included, depends on timing; any result other than
                // VISIBLE, including the fallback after an exception, maps to
                // TICKET_WITH_QR_JUST_BEFORE.
                when (shouldShowBarCode(ticketPass, liveEvent)) {
                    BarcodeVisibility.VISIBLE -> {
                        // Even when the barcode is due, a resale pass shows no QR if the SDK
                        // config has HIDE_QR_CODE_ON_RESALE.
                        if (ticketPass.state == PassState.RESALE &&
                            sdkConfigRepository.hasFeature(SDKFeature.HIDE_QR_CODE_ON_RESALE)
                        ) {
                            QRCodeTicketStatus.TICKET_WITHOUT_QR_RESALE
                        } else {
                            QRCodeTicketStatus.TICKET_WITH_QR
                        }
                    }

                    else -> QRCodeTicketStatus.TICKET_WITH_QR_JUST_BEFORE
                }
            }
        }
    }

    /**
     * Nothing is returned to the caller; the outcome of the repository call stays inside the
     * repository.
     */
    override suspend fun updatePassForState(passId: String) {
        syncUpdateRepository.updatePassForStateChange(passId)
    }

    /**
     * Returns VISIBLE only when every input is present and the current time is strictly after the
     * adjusted barcode date minus the lead duration; otherwise it returns
     * NOT_VISIBLE_BEFORE_EVENT.
     */
    private fun shouldShowBarCode(ticketPass: TicketPass, event: LiveEvent): BarcodeVisibility {
        try {
            var barcodeVisibleDate: Instant = event.barcodeDate ?: return NOT_VISIBLE_BEFORE_EVENT

            val barcodeVisibleBeforeEventStartDuration =
                ticketPass.barcodeVisibleBeforeEventStartDuration

            // A pass without a barcode or without a lead duration can never become visible here.
            if (ticketPass.barcode == null ||
                barcodeVisibleBeforeEventStartDuration == null
            ) {
                return NOT_VISIBLE_BEFORE_EVENT
            }

            ticketPass.timeslotEntranceTimes?.let { timeslot ->
                // if the timeslot entrance date is after the barcode instant
                // use the entrance start time instant
                // otherwise (entrance start date is before barcode instant)
                // combine barcode visible date
                // with timeslot entrance start time
                when {
                    // Example: barcode date 18:00 on day D and entrance start 19:30 on D, so the
                    // later entrance start replaces the barcode date. Equal instants also take
                    // this branch.
                    timeslot.entranceStart >= barcodeVisibleDate -> {
                        barcodeVisibleDate = timeslot.entranceStart
                    }

                    // Example: entrance start 10:00 on D-2 and barcode date 18:00 on D give 10:00
                    // on D in the event's zone. Without a time zone, the barcode date stays
                    // unchanged.
                    timeslot.entranceStart <= barcodeVisibleDate -> {
                        event.timeZone?.let { timeZone ->
                            barcodeVisibleDate = barcodeVisibleDate.toLocalDateTime(timeZone).date.atTime(
                                timeslot.entranceStart.toLocalDateTime(timeZone).time,
                            ).toInstant(timeZone)
                        }
                    }
                }
            }

            // Example: an adjusted date of 19:30 with a two-hour duration gives 17:30; at exactly
            // 17:30 the strict comparison below still reports not visible.
            val visibleInstant = barcodeVisibleDate.minus(barcodeVisibleBeforeEventStartDuration)

            return if (clock.now() > visibleInstant) {
                BarcodeVisibility.VISIBLE
            } else {
                NOT_VISIBLE_BEFORE_EVENT
            }
        } catch (e: Throwable) {
            // Any Throwable thrown during the evaluation is logged and treated as not visible, so
            // getBarcodeStatus still returns a status.
            logger.e(e) { "Exception while trying to evaluate shouldShowBarCode(..) " }

            return NOT_VISIBLE_BEFORE_EVENT
        }
    }
}
