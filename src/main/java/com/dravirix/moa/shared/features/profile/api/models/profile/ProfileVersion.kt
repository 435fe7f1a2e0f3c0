/*
 * Pairs a named entry with its integer version number.
 */
package com.dravirix.moa.shared.features.profile.api.models.profile

public data class ProfileVersion(
    val name: String,
    val version: Int,
)
