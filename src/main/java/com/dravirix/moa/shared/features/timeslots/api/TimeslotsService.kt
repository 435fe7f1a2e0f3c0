/*
 * Declares the timeslot feature's public operations: suspending lookups of events and event
 * series, an event lookup with a promotion applied, and adding a cart request. getManager ties a
 * timeslot, its event and combo deals to a TimeslotCartManager, whose TimeslotCartRequest output
 * is what addToCart takes.
 */
package com.dravirix.moa.shared.features.timeslots.api

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.TimeslotCartManager
import com.dravirix.moa.shared.features.timeslots.api.models.TimeslotIdentifier
import com.dravirix.moa.shared.features.timeslots.api.models.addtocart.TimeslotCartRequest
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotComboDeal
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEvent
import com.dravirix.moa.shared.features.timeslots.api.models.event.TimeslotEventWithPromotionResult
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.TimeslotEventSeries
import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.Timeslot

interface TimeslotsService {

    suspend fun getEvent(
        eventId: String
    ): ServiceResult<TimeslotEvent>

    suspend fun getEventSeries(
        eventSeriesId: String
    ): ServiceResult<TimeslotEventSeries>

    /**
     * Unlike the other lookups, this returns TimeslotEventWithPromotionResult rather than
     * ServiceResult. promotionCode may be null.
     */
    suspend fun getEventWithPromotion(
        eventId: String,
        promotionId: String,
        promotionCode: String?,
    ): TimeslotEventWithPromotionResult

    suspend fun addToCart(
        cartRequest: TimeslotCartRequest
    ): ServiceResult<Unit>

    /**
     * This is not suspending, so it can be called from non-coroutine code to get a cart manager.
     */
    fun getManager(
        timeslot: Timeslot,
        comboDeals: List<TimeslotComboDeal>,
        event: TimeslotEvent
    ): TimeslotCartManager

    /**
     * Parses a link into a timeslot identifier synchronously; null for links that fail to parse.
     */
    fun extractLinkData(
        link: String
    ): TimeslotIdentifier?
}
