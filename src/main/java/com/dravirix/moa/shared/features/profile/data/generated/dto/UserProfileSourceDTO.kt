/*
 * Serializable pair of a profile's source system and its creation value as raw text.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileSourceDTO (
    val source: UserProfileSourceSystemDTO,
    val created: String,
)
