/*
 * Binds one artist to a click handler, giving a callback that takes no arguments.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists.components

import com.dravirix.moa.android.features.onboarding.favoriteartists.models.Artist

internal class ArtistsGridArtistItemsClosure2x1x1(
    private val onArtistClicked: (Artist) -> Unit,
    private val artist: Artist,
) : () -> Unit {
    /**
     * Each call passes the same stored artist to the handler.
     */
    override fun invoke() = onArtistClicked(artist)
}
