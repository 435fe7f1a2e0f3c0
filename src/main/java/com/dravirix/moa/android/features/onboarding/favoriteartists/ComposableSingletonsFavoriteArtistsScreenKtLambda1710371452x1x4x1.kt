/*
 * A singleton ArtistId handler; invoking it with any artist id does nothing.
 */
package com.dravirix.moa.android.features.onboarding.favoriteartists

import com.dravirix.moa.android.features.onboarding.favoriteartists.models.ArtistId

internal object ComposableSingletonsFavoriteArtistsScreenKtLambda1710371452x1x4x1 : (ArtistId) -> Unit {
    /**
     * The empty body means passing this object has no side effects.
     */
    override fun invoke(it: ArtistId) {
    }
}
