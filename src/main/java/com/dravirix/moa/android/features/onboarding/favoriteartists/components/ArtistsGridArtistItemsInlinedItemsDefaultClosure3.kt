package com.dravirix.moa.android.features.onboarding.favoriteartists.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps an item index to the span computed for the item at that index
class ArtistsGridArtistItemsInlinedItemsDefaultClosure3(
    private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan{
    /**
     * The index must lie within items, or the list lookup throws IndexOutOfBoundsException; the
     * span lambda runs as an extension on the grid's scope.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = span.invoke(scope, items[index])
}
