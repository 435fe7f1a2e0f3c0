/*
 * Pairs an optional selected event date with its promotion state, and both have defaults, so the
 * empty constructor means nothing is selected yet.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventdate.models

import com.dravirix.moa.android.features.timeslots.timeslots.ui.promotion.state.TimeslotEventPromotionState

internal data class TimeslotEventSelectionState(
    val selectedEventDate: TimeslotSeriesEventUiModel? = null,
    val eventPromotionState: TimeslotEventPromotionState = TimeslotEventPromotionState(),
)
