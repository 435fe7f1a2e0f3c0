/*
 * Holds one price category's display data, ticket total and price, with its default reduction kept
 * apart from the other reductions.
 */
package com.dravirix.moa.shared.features.timeslots.api.cartmanager.models

import com.dravirix.moa.shared.features.timeslots.api.models.TimeslotMarketingLabel

data class TimeslotPriceCategoryItem(
    val priceCategoryId: String,
    val name: String,
    val marketingLabels: List<TimeslotMarketingLabel>?,
    val defaultReduction: TimeslotReductionItem,
    val reductions: List<TimeslotReductionItem>,
    val totalAmountOfTickets: Int,
    val totalPrice: Double,
    val currencySymbol: String?,
    val strikeThroughPrice: Double?
) {
    /**
     * Rebuilt on each read, with the default reduction first and then the reductions in order. For
     * example, a default plus two reductions gives three items.
     */
    val allReductionItems: List<TimeslotReductionItem>
        get() = listOf(defaultReduction, *reductions.toTypedArray())
}
