/*
 * Computes the grid span for an index by passing the span scope, the index and the item stored at
 * that index to span. An index outside items throws before span is called.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class Portrait2RowsSwiperSGridPortrait2RowsSwiperSGridLambdaInlinedItemsIndexedDefaultClosure2x0x3x0x0x2(
    val span: LazyGridItemSpanScope.(index: Int, item: Any?) -> GridItemSpan,
    val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span.invoke(scope, index, items[index])
}
