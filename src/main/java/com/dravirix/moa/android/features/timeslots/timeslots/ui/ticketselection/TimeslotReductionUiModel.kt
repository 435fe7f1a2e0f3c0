/*
 * Display data for one reduction: ticket count, pricing, and whether adding or subtracting is
 * allowed.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models.TimeslotMarketingLabelUiModel
import com.dravirix.moa.shared.features.timeslots.api.cartmanager.models.ComboDealHint

/**
 * name, price, crossedOutPrice, marketingLabels and comboDealHint may be null; currencySymbol is
 * stored apart from price.
 */
data class TimeslotReductionUiModel(
    val id: String,
    val name: String?,
    val isAvailable: Boolean,
    val isAddAllowed: Boolean,
    val isSubtractAllowed: Boolean,
    val totalAmountOfTickets: Int,
    val price: Double?,
    val currencySymbol: String,
    val crossedOutPrice: Double?,
    val marketingLabels: List<TimeslotMarketingLabelUiModel>?,
    val comboDealHint: ComboDealHint?,
)
