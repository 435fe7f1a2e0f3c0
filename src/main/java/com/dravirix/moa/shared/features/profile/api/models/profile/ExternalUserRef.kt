package com.dravirix.moa.shared.features.profile.api.models.profile

/**
 * An external user identifier linked to a profile.
 */
data class ExternalUserRef(
    val id: String,
    val type: ExternalUserRefType,
)
