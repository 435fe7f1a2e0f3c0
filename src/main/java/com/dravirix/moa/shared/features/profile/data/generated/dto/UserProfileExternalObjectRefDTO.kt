package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Provides the key for an object that is maintained in an external system.
 *
 * @param id id of the external object
 * @param type type of the object
 * @param system system that the object exists in
 */
@Serializable
public data class UserProfileExternalObjectRefDTO(
  @SerialName(value = "id")
  public val id: kotlin.String?,
  @SerialName(value = "type")
  public val type: UserProfileObjectTypeDTO?,
  @SerialName(value = "system")
  public val system: UserProfileExternalObjectSysDTO?,
)
