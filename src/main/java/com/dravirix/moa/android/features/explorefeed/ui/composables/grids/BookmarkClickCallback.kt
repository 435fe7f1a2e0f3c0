/*
 * Wraps one feed item and a bookmark handler in a no-argument function object; calling it passes
 * that item to the handler.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.grids

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

internal class BookmarkClickCallback(
    private val onBookmarkClick: (ExploreFeedExperienceItem) -> Unit,
    private val item: ExploreFeedExperienceItem,
) : () -> Unit {
    override fun invoke() {
        onBookmarkClick(item)
    }
}
