/*
 * Another shared no-op ArtistId callback; calling it reads and changes no state.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists

import com.dravirix.moa.android.features.onboarding.favoriteartists.models.ArtistId

internal object ComposableSingletonsFavoriteArtistsScreenKtClosure2 : (ArtistId) -> Unit {
    override fun invoke(it: ArtistId) {
    }
}
