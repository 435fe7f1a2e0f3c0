/*
 * One page of experience feed results, holding the items, a nullable offset for requesting the
 * next page, an optional trace id and optional feed metadata.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExperienceFeedMetadata
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

data class ExploreFeedExperienceFeedResponse(
    val items: List<ExploreFeedExperienceItem>,
    val nextOffset: Int?,
    val traceId: String?,
    val metadata: ExperienceFeedMetadata?,
)
