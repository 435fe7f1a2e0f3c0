package com.dravirix.moa.shared.api.timeslots

import com.dravirix.moa.shared.features.timeslots.api.models.addtocart.TimeslotCartRequest
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries

/**
 * Data access for timeslots. Failures are reported through Result.
 */
interface TimeslotsRepository {
    suspend fun getEventSeries(eventSeriesId: String): Result<TimeslotEventSeries>

    suspend fun addToCart(cartRequest: TimeslotCartRequest): Result<Unit>

    /**
     * Fetch information about a timeslot event
     */
    suspend fun getEvent(
        eventId: String,
        promotionId: String?,
        promotionCode: String?,
    ): Result<TimeslotEvent>
}
