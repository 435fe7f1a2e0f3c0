package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExperienceFeedMetadata
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane

/**
 * State holder for individual swim lane
 */
data class SwimLaneState(
    val id: String,
    val sourceUrl: String,
    val position: Int,
    val layoutType: ExploreFeedSwimLaneContentsLayoutType,
    val headline: String?,
    val title: String?,
    val subtitle: String?,
    val feedItems: List<ExploreFeedExperienceItem>,
    val isLoading: Boolean,
    val swimLane: ExploreFeedSwimlane,
    val experienceFeedMetadata: ExperienceFeedMetadata? = null,
)
