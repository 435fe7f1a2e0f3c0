package com.dravirix.moa.android.features.onboarding.favoriteartists.search

import androidx.compose.runtime.DisposableEffectResult

// Clears the search query when the effect leaves the composition.
class FavoriteArtistsSearchBottomSheetFavoriteArtistsSearchBottomSheetLambdaInlinedOnDisposeClosure0x0x1(
    private val onSearchQueryChanged: (String) -> Unit,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves the composition, so closing the sheet resets the search query to
     * empty.
     */
    override fun dispose() {
        onSearchQueryChanged("")
    }
}
