/*
 * Serializable record linking a timeslot to a price category, reduction and amount; comboDealId
 * may be left out and then defaults to null.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class TSV1TimeslotTicketDTO(
    val timeslotId: String,
    val priceCategoryId: String,
    val reductionId: String,
    val amount: Int,
    val comboDealId: String? = null,
)
