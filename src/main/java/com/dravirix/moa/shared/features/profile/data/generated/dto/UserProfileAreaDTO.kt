/*
 * Carries one user profile area as a serializable value, with nested status, source, location and
 * external reference types.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails when status is missing; other fields fall back to null, and default nulls are
 * left out on encoding unless encodeDefaults is enabled.
 */
@Serializable
data class UserProfileAreaDTO(
    val status: UserProfileAreaStatusDTO,
    val id: String? = null,
    val label: String? = null,
    val radius: Double? = null,
    val profile: String? = null,
    val sources: List<UserProfileSourceDTO>? = null,
    val location: UserProfileGeoLocationDTO? = null,
    val personalLocation: Boolean? = null,
    val externalObjectRef: UserProfileExternalObjectRefDTO? = null,
)
