/*
 * Serializable pair of an identifier string and its reference type.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
public data class UserProfileExternalUserRefDTO(
    public val id: String,
    @Required
    public val type: UserProfileExtUserRefTypeDTO = UserProfileExtUserRefTypeDTO.WEB_CUSTOMER_NO
) {
    public companion object
}
