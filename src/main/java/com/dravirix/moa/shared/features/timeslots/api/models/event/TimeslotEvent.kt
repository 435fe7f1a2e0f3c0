/*
 * Immutable value that groups an event's identity, optional texts and links, promotions, combo
 * deals and two separate timeslot lists.
 */
package com.dravirix.moa.shared.features.timeslots.api.models.event

import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.Timeslot

/**
 * Only id and name are non-null, and every list property is nullable, so a null list and an empty
 * list are distinct states for callers.
 */
data class TimeslotEvent(
    val id: String,
    val name: String,
    val currencySymbol: String?,
    val timezone: String?,
    val importantInfo: String?,
    val additionalInfo: String?,
    val ticketInfoUrl: String?,
    val deliveryInfo: List<TimeslotDeliveryInfo>?,
    val legalText: String?,
    val commissionText: String?,
    val commissionUrl: String?,
    val promoterText: String?,
    val venueGroupId: String?,
    val promotions: List<TimeslotPromotion>?,
    val selectedPromotion: String?,
    val promotionToken: String?,
    val comboDeals: List<TimeslotComboDeal>?,
    val flexDayTimeslots: List<Timeslot>?,
    val timeslots: List<Timeslot>?,
)
