/*
 * A stateless singleton callback that takes an ArtistId and ignores it.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists

import com.dravirix.moa.android.features.onboarding.favoriteartists.models.ArtistId

internal object ComposableSingletonsFavoriteArtistsScreenKtClosure : (ArtistId) -> Unit {
    override fun invoke(it: ArtistId) {
    }
}
