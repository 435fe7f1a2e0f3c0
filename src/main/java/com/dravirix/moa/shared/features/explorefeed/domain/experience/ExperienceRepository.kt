package com.dravirix.moa.shared.features.explorefeed.domain.experience

import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedExperienceFeedResponse

internal interface ExperienceRepository {
    /**
     * Failures come back inside the Result instead of being thrown. The limit may be null.
     */
    suspend fun getItemFeed(
        swimLaneId: String,
        url: String,
        offset: Int,
        limit: Int?
    ): Result<ExploreFeedExperienceFeedResponse>
}
