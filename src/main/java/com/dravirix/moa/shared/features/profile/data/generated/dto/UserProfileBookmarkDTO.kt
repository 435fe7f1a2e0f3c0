/*
 * Carries one profile bookmark through kotlinx.serialization. Decoding fails without status and
 * externalObjectRef, while id, profile and sources fall back to null when the JSON omits them.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserProfileBookmarkDTO(

    @SerialName(value = "status")
    val status: UserProfileBookmarkStatusDTO,

    @SerialName(value = "externalObjectRef")
    val externalObjectRef: UserProfileExternalObjectRefDTO,

    @SerialName(value = "id")
    val id: kotlin.String? = null,

    @SerialName(value = "profile")
    val profile: kotlin.String? = null,

    @SerialName(value = "sources")
    val sources: kotlin.collections.List<UserProfileSourceDTO>? = null
)
