/*
 * Turns a key function that needs both index and item into an index-only function by looking the
 * item up in items; an index outside the list throws.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

class Portrait1RowSwiperMRowPortrait1RowSwiperMRowLambdaInlinedItemsIndexedDefaultClosure0x0x3x0x0x1(
    private val key: (Int, ExploreFeedExperienceItem) -> Any,
    private val items: List<ExploreFeedExperienceItem>,
) : (Int) -> Any {
    override fun invoke(p1: Int) = key(p1, items[p1])
}
