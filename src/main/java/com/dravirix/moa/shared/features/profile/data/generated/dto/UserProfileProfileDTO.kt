/*
 * Carries one user profile through kotlinx.serialization; externalUserRefs has no default, so JSON
 * lacking it fails to decode, while any other missing key becomes null.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserProfileProfileDTO(
    @SerialName("externalUserRefs") val externalUserRefs: List<UserProfileExternalUserRefDTO>,
    @SerialName("id") val id: String? = null,
    @SerialName("status") val status: UserProfileProfileStatusDTO? = null,
    @SerialName("platform") val platform: Int? = null,
    @SerialName("versions") val versions: List<UserProfileVersionItemDTO>? = null,
)
