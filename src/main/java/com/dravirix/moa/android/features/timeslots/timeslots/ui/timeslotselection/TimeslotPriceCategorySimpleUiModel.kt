/*
 * Pairs a timeslot price category id with a flag saying whether that category is available.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection

import com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection.TimeslotsPriceCategoryId

data class TimeslotPriceCategorySimpleUiModel(
    val priceCategoryId: TimeslotsPriceCategoryId,
    val isAvailable: Boolean
)
