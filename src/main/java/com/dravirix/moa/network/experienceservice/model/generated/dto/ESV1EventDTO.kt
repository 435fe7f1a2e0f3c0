/*
 * Serializable event with a required id and name; dateInfo becomes null when missing from input.
 */
package com.dravirix.moa.network.experienceservice.model.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class ESV1EventDTO(
    val id: String,
    val name: String,
    val dateInfo: ESV1DateInfoDTO? = null
)
