/*
 * Carries one dispatch entry's icon URL, name, description and hint, any of which may be null.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.timeslotinfo.additionalinfolinks.dispatchinfo

data class TimeslotDispatchInfoUiModel(
    val iconUrl: String?,
    val name: String?,
    val description: String?,
    val hint: String?,
)
