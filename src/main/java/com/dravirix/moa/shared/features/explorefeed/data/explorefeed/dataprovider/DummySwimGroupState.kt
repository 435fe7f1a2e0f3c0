/*
 * Holds one swim group's state as an immutable value, pairing the required ExploreFeedSwimGroup
 * model with optional layout and details and its child DummySwimLaneState lanes.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.dataprovider

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupDetails
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutType
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation

/**
 * Only feedId, id, position and swimGroup must be given; layout fields and details default to
 * null, and a group built without lanes gets an empty list rather than null.
 */
data class DummySwimGroupState(
    val feedId: String,
    val id: String,
    val position: Int,
    val layoutType: ExploreFeedSwimGroupLayoutType? = null,
    val layoutVariation: ExploreFeedSwimGroupLayoutVariation? = null,
    val details: ExploreFeedSwimGroupDetails? = null,
    val swimlanes: List<DummySwimLaneState> = emptyList(),
    val swimGroup: ExploreFeedSwimGroup,
)
