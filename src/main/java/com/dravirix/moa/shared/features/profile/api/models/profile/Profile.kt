/*
 * Holds a profile with its customer id, version list and external user references.
 */
package com.dravirix.moa.shared.features.profile.api.models.profile

public data class Profile(
    val id: String,
    val customerId: String,
    val versions: List<ProfileVersion>,
    val externalUserRefs: List<ExternalUserRef>,
)
