/*
 * Holds one profile's like or unlike of an external object, with optional sources and location.
 */
package com.dravirix.moa.shared.features.profile.api.models.likes

data class Like(
    val id: String?,
    val status: LikeStatus,
    val profileId: String,
    val sources: List<LikeSource>?,
    val location: GeoLocation?,
    val externalObjectRef: ExternalObjectRef,
)
