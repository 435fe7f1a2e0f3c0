/*
 * Serializable record pairing a like's source type with its creation string.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileLikeSourceDTO (
    val source: UserProfileLikeSourceTypeDTO,
    val created: String
)
