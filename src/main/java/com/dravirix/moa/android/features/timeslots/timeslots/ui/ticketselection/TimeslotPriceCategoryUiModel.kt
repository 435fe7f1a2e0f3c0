/*
 * Describes one price category for display, grouping its reductions with category-level totals,
 * labels and availability.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models.TimeslotMarketingLabelUiModel

/**
 * Totals are stored values, not derived from reductions here; strikeThroughPrice may be null.
 */
data class TimeslotPriceCategoryUiModel(
    val id: TimeslotsPriceCategoryId,
    val name: String,
    val isAvailable: Boolean,
    val marketingLabels: List<TimeslotMarketingLabelUiModel>,
    val strikeThroughPrice: Double?,
    val defaultReduction: TimeslotReductionUiModel,
    val reductions: List<TimeslotReductionUiModel>,
    val totalAmountOfTickets: Int,
    val totalPrice: Double,
    val containsComboDeals: Boolean,
)
