/*
 * Serializable start and end pair for a timeslot. Both dates stay plain strings, so no date format
 * is checked here.
 */
package com.dravirix.moa.wallet.generated.orderticket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OTV1Timeslot(
    @SerialName(value = "startDate")
    val startDate: String,
    @SerialName(value = "endDate")
    val endDate: String
) {
    companion object
}
