/*
 * Binds an item's index and the item itself to an appear handler, so the handler can be passed
 * anywhere a no-argument callback is expected.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

internal class ItemAppearCallback(
    private val onItemAppear: (Int, ExploreFeedExperienceItem) -> Unit,
    private val index: Int,
    private val item: ExploreFeedExperienceItem,
) : () -> Unit {
    override fun invoke() {
        onItemAppear(index, item)
    }
}
