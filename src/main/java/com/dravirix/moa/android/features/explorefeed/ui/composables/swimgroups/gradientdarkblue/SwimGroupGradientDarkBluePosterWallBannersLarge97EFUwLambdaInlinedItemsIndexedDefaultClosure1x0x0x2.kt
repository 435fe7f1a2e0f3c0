/*
 * Binds items to a span function so the grid can ask for each index's span: invoke(scope, 3)
 * returns span(scope, 3, items[3]), passing the span scope through unchanged.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.gradientdarkblue

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SwimGroupGradientDarkBluePosterWallBannersLarge97EFUwLambdaInlinedItemsIndexedDefaultClosure1x0x0x2(
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = span(scope, index, items[index])
}
