/*
 * Ties an experience item to the swim group and swimlane it sits in, plus its index.
 */
package com.dravirix.moa.android.features.explorefeed.ui.models

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane

data class SeenItem(
    val item: ExploreFeedExperienceItem,
    val swimGroup: ExploreFeedSwimGroup,
    val swimLane: ExploreFeedSwimlane,
    val index: Int,
)

/**
 * Drops the group and lane, returning just the item paired with its index.
 */
internal fun SeenItem.indexedItem(): Pair<ExploreFeedExperienceItem, Int> =
    item to index
