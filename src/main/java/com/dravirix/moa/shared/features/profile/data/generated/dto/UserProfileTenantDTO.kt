/*
 * Serializable tenant record whose customer pool is required; the three ids default to null when
 * absent.
 */
package com.dravirix.moa.shared.features.profile.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileTenantDTO (
    val customerPool: String,
    val id: String? = null,
    val platformId: Int? = null,
    val webPlatformId: Int? = null,
)
