/*
 * Turns a loading flag and an artist set into one of three sealed cases, so callers branch on one
 * value instead of two.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists

import com.dravirix.moa.android.features.onboarding.favoriteartists.models.Artist
import kotlinx.collections.immutable.ImmutableSet

internal sealed class RecommendedArtistsState {
    data object Empty : RecommendedArtistsState()

    data class Data(
        val artists: ImmutableSet<Artist>
    ) : RecommendedArtistsState()

    data object Loading : RecommendedArtistsState()

    companion object {
        fun from(
            isLoading: Boolean,
            artists: ImmutableSet<Artist>
        ): RecommendedArtistsState {
            // Loading takes priority, so isLoading true with artists present still yields Loading,
            // not Data.
            return when {
                isLoading -> Loading
                artists.isEmpty() -> Empty
                else -> Data(artists)
            }
        }
    }
}
