/*
 * Holds one marketing label's id, text, and its two colors as plain strings.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.eventseries.models

data class TimeslotMarketingLabelUiModel(
    val id: String,
    val text: String,
    val textColor: String,
    val backgroundColor: String
)
