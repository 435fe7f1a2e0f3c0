/*
 * Binds a span function of scope, index and item to a list so the grid can request a span by index
 * alone; an index outside items makes the list read throw.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class Landscape3RowsSwiperXSGridLandscape3RowsSwiperXSGridLambdaInlinedItemsIndexedDefaultClosure2x0x3x0x0x2(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, index, items[index])
}
