/*
 * Serializable pair of an optional profile list type and version, both null when absent.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileVersionItemDTO(
    val name: UserProfileListTypeDTO? = null,
    val version: Int? = null)
