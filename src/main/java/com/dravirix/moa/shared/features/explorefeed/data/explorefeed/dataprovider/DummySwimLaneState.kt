package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.dataprovider

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimLaneContentsLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane

/**
 * Immutable state for one swim lane. Every field is required, and the headline, title and subtitle
 * may be null. isLoading marks the lane as still in progress even when items already holds
 * entries.
 */
data class DummySwimLaneState(
    val id: String,
    val source: String,
    val position: Int,
    val layoutType: ExploreFeedSwimLaneContentsLayoutType,
    val headline: String?,
    val title: String?,
    val subtitle: String?,
    val items: List<ExploreFeedExperienceItem>,
    val isLoading: Boolean,
    val swimLane: ExploreFeedSwimlane
)
