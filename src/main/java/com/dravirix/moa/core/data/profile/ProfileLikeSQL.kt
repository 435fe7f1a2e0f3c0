/*
 * Value holder for a profile like; only profileId and status are non-null, coordinates included.
 */
package com.dravirix.moa.core.data.profile

data class ProfileLikeSQL(
    val id: String?,
    val profileId: String,
    val status: String,
    val eor_id: String?,
    val eor_type: String?,
    val eor_system: String?,
    val long: Double?,
    val lat: Double?,
    val synced: Long?
)
