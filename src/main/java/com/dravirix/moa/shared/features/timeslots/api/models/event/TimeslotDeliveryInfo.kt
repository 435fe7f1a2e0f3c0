/*
 * Immutable value of four optional display fields, any of which may be null.
 */
package com.dravirix.moa.shared.features.timeslots.api.models.event

data class TimeslotDeliveryInfo(
    val iconUrl: String?,
    val name: String?,
    val description: String?,
    val hint: String?,
)
