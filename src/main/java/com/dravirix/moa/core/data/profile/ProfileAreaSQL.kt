/*
 * Value holder for a profile area: profile id, status, optional label, radius, coordinates and
 * nullable synced value.
 */
package com.dravirix.moa.core.data.profile

data class ProfileAreaSQL(
    val id: String?,
    val profileId: String,
    val status: String,
    val eor_id: String?,
    val eor_type: String?,
    val eor_system: String?,
    val label: String?,
    val radius: Double?,
    val long: Double?,
    val lat: Double?,
    val personalLocation: Long?,
    val synced: Long?
)
