/*
 * Binds a fixed index and item to a click handler, giving a no-argument callback that forwards
 * both to that handler each time it runs.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

internal class ItemClickCallback(
    private val onItemClick: (Int, ExploreFeedExperienceItem) -> Unit,
    private val index: Int,
    private val item: ExploreFeedExperienceItem,
) : () -> Unit {
    override fun invoke() {
        onItemClick(
            index,
            item,
        )
    }
}
