/*
 * Holds the currently selected timeslot, or null when nothing is selected.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotselection

internal data class TimeslotSelectionState(
    val selectedTimeslot: TimeslotUiModel? = null,
)
