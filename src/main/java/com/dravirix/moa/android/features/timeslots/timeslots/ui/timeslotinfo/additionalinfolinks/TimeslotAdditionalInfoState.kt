/*
 * Holds the parameters for the dispatch info dialog and a flag for the event info button; by
 * default, that button stays hidden.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks

import com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo.TimeslotsDispatchInfoDialogParams

data class TimeslotAdditionalInfoState(
    val dispatchInfoParams: TimeslotsDispatchInfoDialogParams = TimeslotsDispatchInfoDialogParams(),
    val showEventInfoButton: Boolean = false,
)
