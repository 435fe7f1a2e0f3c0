/*
 * Holds a label's id and name, plus font and background colors as plain strings.
 */
package com.dravirix.moa.shared.features.timeslots.api.models

data class TimeslotMarketingLabel(
    val id: String,
    val name: String,
    val fontColor: String,
    val backgroundColor: String
)
