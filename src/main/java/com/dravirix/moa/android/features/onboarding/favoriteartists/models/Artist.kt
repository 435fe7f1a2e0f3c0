/*
 * Holds an artist's id, name, image URL and selection state.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists.models

data class Artist(
    val id: ArtistId,
    val name: String,
    val imageUrl: String = "",
    val isSelected: Boolean = false
)
