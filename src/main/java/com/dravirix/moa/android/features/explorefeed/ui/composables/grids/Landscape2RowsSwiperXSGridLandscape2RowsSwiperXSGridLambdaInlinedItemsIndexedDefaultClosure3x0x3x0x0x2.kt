/*
 * Adapts a span function that takes a scope, an index and an item into the grid's scope-and-index
 * form. It reads the item at that index from the list, so each call needs an index that is in
 * range.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

@PublishedApi
internal class Landscape2RowsSwiperXSGridLandscape2RowsSwiperXSGridLambdaInlinedItemsIndexedDefaultClosure3x0x3x0x0x2(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = span(scope, index, items[index])
}
