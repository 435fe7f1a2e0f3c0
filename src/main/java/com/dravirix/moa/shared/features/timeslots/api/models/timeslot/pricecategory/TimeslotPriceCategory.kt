/*
 * Plain data holder for one price category: its id and name, optional marketing labels and
 * strike-through price, a default reduction and a list of reductions.
 */
package com.dravirix.moa.shared.features.timeslots.api.models.timeslot.pricecategory

import com.dravirix.moa.shared.features.timeslots.api.models.TimeslotMarketingLabel

data class TimeslotPriceCategory(
    val id: String,
    val name: String,
    val marketingLabels: List<TimeslotMarketingLabel>?,
    val strikeThroughPrice: Double?,
    val defaultReduction: TimeslotReduction,
    val reductions: List<TimeslotReduction>
)
