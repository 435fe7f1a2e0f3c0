/*
 * Turns a span function that needs the item into the (scope, index) shape a lazy grid asks for, by
 * fetching items[index] and passing all three along.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

class Portrait1RowSwiperMRowPortrait1RowSwiperMRowLambdaInlinedItemsIndexedDefaultClosure0x0x3x0x0x2(
    private val span: (LazyGridItemSpanScope, Int, ExploreFeedExperienceItem) -> GridItemSpan,
    private val items: List<ExploreFeedExperienceItem>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The scope is passed through unchanged; index must lie in 0 until items.size, or the list
     * lookup throws.
     */
    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, index: Int) =
        span(lazyGridItemSpanScope, index, items[index])
}
