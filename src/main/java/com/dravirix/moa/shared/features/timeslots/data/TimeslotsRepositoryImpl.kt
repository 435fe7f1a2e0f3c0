package com.dravirix.moa.shared.features.timeslots.data

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.shared.api.timeslots.TimeslotsRepository
import com.dravirix.moa.shared.features.timeslots.api.models.addtocart.TimeslotCartRequest
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries
import com.dravirix.moa.shared.features.timeslots.data.common.network.TSRemoteApi

class TimeslotsRepositoryImpl internal constructor(
    private val timeslotsRemoteApi: TSRemoteApi,
    private val sdkConfigRepository: SDKConfigRepository
) : TimeslotsRepository {

    private val logger = Logger.withTag(TimeslotsRepositoryImpl::class.simpleName.orEmpty())

    override suspend fun getEventSeries(eventSeriesId: String): Result<TimeslotEventSeries> {
        // The server language is read on every call, so a change to the SDK config applies to the
        // next request without rebuilding this repository.
        val result = timeslotsRemoteApi.getEventSeries(eventSeriesId, sdkConfigRepository.serverLanguage)
        logger.d("-#-#-# getEventSeries requested $eventSeriesId")

        return if (result.isSuccess) {
            logger.d("-#-#-# getEventSeries isSuccess $eventSeriesId")
            // getOrThrow cannot throw here because isSuccess was checked first; it only unwraps a
            // payload that may still be null.
            val eventSeriesDTO = result.getOrThrow()
            if (eventSeriesDTO != null) {
                Result.success(eventSeriesDTO.toDomainModel())
            } else {
                logger.e("-#-#-# getEventSeries failed, invalidResponse")
                Result.failure(GeneralError.InvalidResponse)
            }
        } else {
            // A failed Kotlin Result always carries an exception, so GeneralError.Unknown is only
            // a fallback to satisfy the nullable type.
            val error =  result.exceptionOrNull() ?: GeneralError.Unknown()
            logger.e("-#-#-# getEventSeries failed ${error.message}")
            Result.failure(error)
        }
    }

    override suspend fun getEvent(
        eventId: String,
        promotionId: String?,
        promotionCode: String?
    ): Result<TimeslotEvent> {
        // The promotion id and code are passed through as given, nulls included, with no checks
        // here.
        val result = timeslotsRemoteApi.getEvent(
            eventId,
            promotionId,
            promotionCode,
            sdkConfigRepository.serverLanguage
        )

        return if (result.isSuccess) {
            logger.d("-#-#-# getEvent success")
            val event = result.getOrThrow()
            if (event != null) {
                Result.success(event.toDomainModel())
            } else {
                logger.e("-#-#-# getEvent failed - InvalidResponse")
                return Result.failure(GeneralError.InvalidResponse)
            }
        } else {
            val error =  result.exceptionOrNull() ?: GeneralError.Unknown()
            logger.e("-#-#-# getEvent failed ${error.message}")
            Result.failure(error)
        }
    }

    override suspend fun addToCart(cartRequest: TimeslotCartRequest): Result<Unit> {
        // Nothing is logged or mapped here, so the API's success or failure reaches the caller
        // unchanged.
        return timeslotsRemoteApi.addToCart(cartRequest.toAPIModel(), sdkConfigRepository.serverLanguage)
    }
}
