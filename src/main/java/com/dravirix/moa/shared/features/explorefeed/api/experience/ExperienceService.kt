/*
 * A suspending fetch of one feed page for a swim lane from a URL and an offset, with an optional
 * limit, wrapped in a ServiceResult.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedExperienceFeedResponse

interface ExperienceService {

    suspend fun getItemFeed(
        swimLaneId: String,
        url: String,
        offset: Int,
        limit: Int?,
    ): ServiceResult<ExploreFeedExperienceFeedResponse>
}
