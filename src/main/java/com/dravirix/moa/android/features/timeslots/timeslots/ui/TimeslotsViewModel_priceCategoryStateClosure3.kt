/*
 * Combines the price category list with the ticket selection state into a PriceCategoryState. The
 * selected category is the first one whose id equals the selected ticket category id.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui

import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.PriceCategoryState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TicketSelectionState
import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotPriceCategoryUiModel

internal class TimeslotsViewModel_priceCategoryStateClosure3 :
    suspend (List<TimeslotPriceCategoryUiModel>, TicketSelectionState) -> PriceCategoryState {
    /**
     * If no id matches or the list is empty, the selected model is null, while the full list is
     * still kept.
     */
    override suspend fun invoke(
        priceCategories: List<TimeslotPriceCategoryUiModel>,
        ticketSelectionState: TicketSelectionState,
    ): PriceCategoryState =
        PriceCategoryState(
            selectedPriceCategoryUiModel = priceCategories.firstOrNull { it.id == ticketSelectionState.selectedTicketCategoryId },
            priceCategories = priceCategories,
        )
}
