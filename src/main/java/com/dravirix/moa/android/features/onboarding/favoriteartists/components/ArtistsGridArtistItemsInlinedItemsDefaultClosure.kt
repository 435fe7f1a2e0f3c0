package com.dravirix.moa.android.features.onboarding.favoriteartists.components

// Default per-item lambda for the artist grid items; always yields null
object ArtistsGridArtistItemsInlinedItemsDefaultClosure : (Any?) -> Any? {
    /**
     * The item is ignored, so every item maps to null regardless of its value.
     */
    override fun invoke(item: Any?): Nothing? = null
}
