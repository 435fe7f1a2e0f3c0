/*
 * Abstracts fetching one explore-feed page at an optional offset, reporting failure through
 * Result.
 */
package com.dravirix.moa.shared.features.explorefeed.domain.explorefeed

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedResponse

interface ExploreFeedRepository {
    suspend fun getExploreFeed(offset: Int?): Result<ExploreFeedResponse>
}
