/*
 * Describes one time window from a start to an end instant, with an availability flag, price
 * categories and an optional name.
 */
package com.dravirix.moa.shared.features.timeslots.api.models.timeslot

import com.dravirix.moa.shared.features.timeslots.api.models.timeslot.pricecategory.TimeslotPriceCategory
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * The opt-in covers use of the experimental kotlin.time.Instant.
 */
@OptIn(ExperimentalTime::class)
data class Timeslot(
    val id: String,
    val startTime: Instant,
    val endTime: Instant,
    val available: Boolean,
    val priceCategories: List<TimeslotPriceCategory>,
    val name: String?,
)
