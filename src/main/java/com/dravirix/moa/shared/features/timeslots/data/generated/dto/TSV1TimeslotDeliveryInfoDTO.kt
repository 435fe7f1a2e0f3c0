/*
 * Holds a timeslot's delivery details; every field defaults to null, so decoding tolerates missing
 * keys.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class TSV1TimeslotDeliveryInfoDTO(
    val iconUrl: String? = null,
    val name: String? = null,
    val description: String? = null,
    val hint: String? = null,
)
