/*
 * Serializable record of a user profile's like of an external object; only status and
 * externalObjectRef must appear in the payload.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class UserProfileLikeDTO(
    @SerialName(value = "status")
    @Required
    public val status: UserProfileLikeStatusDTO = UserProfileLikeStatusDTO.LIKE,
    @SerialName(value = "externalObjectRef")
    public val externalObjectRef: UserProfileExternalObjectRefDTO,
    @SerialName(value = "id")
    public val id: String? = null,
    @SerialName(value = "profile")
    public val profile: String? = null,
    @SerialName(value = "sources")
    public val sources: List<UserProfileLikeSourceDTO>? = null,
    @SerialName(value = "location")
    public val location: UserProfileGeoLocationDTO? = null,
)
