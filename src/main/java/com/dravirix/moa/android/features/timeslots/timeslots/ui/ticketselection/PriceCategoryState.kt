/*
 * Pairs the list of price categories with the selected one; by default the list is empty and
 * nothing is selected.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

internal data class PriceCategoryState(
    val selectedPriceCategoryUiModel: TimeslotPriceCategoryUiModel? = null,
    val priceCategories: List<TimeslotPriceCategoryUiModel> = listOf()
)
