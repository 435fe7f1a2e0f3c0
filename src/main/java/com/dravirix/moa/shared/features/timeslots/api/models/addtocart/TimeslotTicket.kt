package com.dravirix.moa.shared.features.timeslots.api.models.addtocart

/**
 * Ticket representation in timeslot-based ticketing.
 *
 * @property priceCategoryId The price category identifier
 * @property timeslotId The selected timeslot identifier
 * @property reductionId The reduction identifier
 * @property amount The number of tickets
 * @property comboDealId Optional combo deal identifier (null if no combo deal)
 */
data class TimeslotTicket(
    val priceCategoryId: String,
    val timeslotId: String,
    val reductionId: String,
    val amount: Int,
    val comboDealId: String?
)
