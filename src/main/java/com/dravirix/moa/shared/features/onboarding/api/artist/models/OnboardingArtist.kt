/*
 * Onboarding artist record; imageUrl may be null and isFavored defaults to false.
 */
package com.dravirix.moa.shared.features.onboarding.api.artist.models

data class OnboardingArtist(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val isFavored: Boolean = false
)
