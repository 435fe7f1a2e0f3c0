/*
 * Serializable product record. Status and external reference must be present when decoding, while
 * id, profile and sources default to null when absent.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileProductDTO(
    val status: UserProfileProductStatusDTO,
    val externalObjectRef: UserProfileExternalObjectRefDTO,
    val id: String? = null,
    val profile: String? = null,
    val sources: List<UserProfileSourceDTO>? = null
)
