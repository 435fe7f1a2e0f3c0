/*
 * Plain data holder for one reduction: its id, an optional name, an availability flag, minTickets
 * and maxTickets counts, a groupBy count, and nullable prices and marketing labels.
 */
package com.dravirix.moa.shared.features.timeslots.api.models.timeslot.pricecategory

import com.dravirix.moa.shared.features.timeslots.api.models.TimeslotMarketingLabel

data class TimeslotReduction(
    val id: String,
    val name: String?,
    val isAvailable: Boolean,
    val minTickets: Int,
    val maxTickets: Int,
    val groupBy: Int,
    val price: Double?,
    val crossedOutPrice: Double?,
    val marketingLabels: List<TimeslotMarketingLabel>?
)
