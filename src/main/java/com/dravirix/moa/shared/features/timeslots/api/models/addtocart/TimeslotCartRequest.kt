package com.dravirix.moa.shared.features.timeslots.api.models.addtocart

/**
 * Request body for timeslot add-to-cart API.
 *
 * @property eventId The event ID
 * @property tickets List of tickets to add to cart
 * @property promotion Optional promotion
 */
data class TimeslotCartRequest(
    val eventId: String,
    val tickets: List<TimeslotTicket>,
    val promotion: TimeslotCartPromotion?
)
