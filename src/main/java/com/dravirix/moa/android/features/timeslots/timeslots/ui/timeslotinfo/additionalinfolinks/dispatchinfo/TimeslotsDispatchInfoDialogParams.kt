/*
 * Dialog state whose defaults keep both the button and the dialog hidden, with no entries.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo

data class TimeslotsDispatchInfoDialogParams(
    val showDispatchInfoButton: Boolean = false,
    val showDialog: Boolean = false,
    val infos: List<TimeslotDispatchInfoUiModel> = emptyList()
)
