/*
 * Builds a fixed, hard-coded set of five sample artists with distinct ids and names, all sharing
 * one image address, with a mix of selected and unselected entries.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists

import com.dravirix.moa.android.features.onboarding.favoriteartists.models.Artist
import com.dravirix.moa.android.features.onboarding.favoriteartists.models.ArtistId
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

/**
 * Holds no state, so callers can ask for the sample set at any time without setup.
 */
internal object ArtistPreviewProvider {
    /**
     * Builds a fresh immutable set on each call, so callers cannot alter it.
     */
    fun providePreviewArtists(): ImmutableSet<Artist> {
        // The persistent set keeps insertion order, ids one to five, where artists one, two and
        // five are selected and three and four are not.
        return persistentSetOf(
            Artist(
                id = ArtistId("1"),
                name = "Artist One",
                imageUrl = "https://staging.media.example/obj/media/teaser/222x222/artist-preview.jpg",
                isSelected = true
            ),
            Artist(
                id = ArtistId("2"),
                name = "Artist Two",
                imageUrl = "https://staging.media.example/obj/media/teaser/222x222/artist-preview.jpg",
                isSelected = true
            ),
            Artist(
                id = ArtistId("3"),
                name = "Artist Three",
                imageUrl = "https://staging.media.example/obj/media/teaser/222x222/artist-preview.jpg",
                isSelected = false
            ),
            Artist(
                id = ArtistId("4"),
                name = "Artist Four",
                imageUrl = "https://staging.media.example/obj/media/teaser/222x222/artist-preview.jpg",
                isSelected = false
            ),
            Artist(
                id = ArtistId("5"),
                name = "Artist Five",
                imageUrl = "https://staging.media.example/obj/media/teaser/222x222/artist-preview.jpg",
                isSelected = true
            )
        )
    }
}
