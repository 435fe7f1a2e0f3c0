/*
 * Describes one swim group as the screen renders it. It pairs the raw ExploreFeedSwimGroup with
 * its feed id, its own id, its position and optional layout data.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupDetails
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation

/**
 * Only feedId, id, position and swimGroup are required. Layout type, variation and details default
 * to null, and swimlanes defaults to empty, so readers must handle their absence.
 */
data class SwimGroupState(
    val feedId: String,
    val id: String,
    val position: Int,
    val layoutType: ExploreFeedSwimGroupLayoutType? = null,
    val layoutVariation: ExploreFeedSwimGroupLayoutVariation? = null,
    val details: ExploreFeedSwimGroupDetails? = null,
    val swimlanes: List<SwimLaneState> = emptyList(),
    val swimGroup: ExploreFeedSwimGroup
)
