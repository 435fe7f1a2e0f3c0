/*
 * Bundles the feed id, swim lane, swim group and optional metadata that the tracker's impression
 * and click calls need. Because exploreFeedId is a var, a shared instance can have its id changed
 * after it is created.
 */
package com.dravirix.moa.shared.features.explorefeed.api.tracking

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExperienceFeedMetadata
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane

data class ExploreFeedTrackingContext(
    var exploreFeedId: String,
    val swimLane: ExploreFeedSwimlane,
    val swimGroup: ExploreFeedSwimGroup,
    val experienceFeedMetadata: ExperienceFeedMetadata?
)
