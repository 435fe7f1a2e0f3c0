/*
 * Bundles the swim group, swimlane and optional feed metadata of a chosen listing. These are the
 * same context values trackClickEvent takes alongside the item and its position.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExperienceFeedMetadata
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.ExploreFeedSwimlane

data class SelectedListingContext(
    val swimGroup: ExploreFeedSwimGroup,
    val swimLane: ExploreFeedSwimlane,
    val experienceFeedMetadata: ExperienceFeedMetadata?,
)
