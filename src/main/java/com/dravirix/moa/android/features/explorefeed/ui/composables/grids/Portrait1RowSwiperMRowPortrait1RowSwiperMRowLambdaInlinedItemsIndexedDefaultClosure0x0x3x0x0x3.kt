/*
 * Returns null for every index, so no item gets a content type; the items[i] lookup still runs and
 * throws for an out-of-range index.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

class Portrait1RowSwiperMRowPortrait1RowSwiperMRowLambdaInlinedItemsIndexedDefaultClosure0x0x3x0x0x3(
    private val items: List<ExploreFeedExperienceItem>,
) : (Int) -> Any? {
    override fun invoke(i: Int) = items[i].let { null }
}
