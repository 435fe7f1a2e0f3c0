package com.dravirix.moa.shared.features.explorefeed.api.explorefeed

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedResponse

/**
 * Pages through the feed by swimgroup index; pass the response's nextOffset to fetch the following
 * page.
 */
public interface ExploreFeedService {
    /**
     * Returns an ExploreFeed for the user.
     * @param[offset] List index of first swimgroup to be in response.
     * @return [ExploreFeedResponse]
     */
    public suspend fun getExploreFeed(offset: Int?): ServiceResult<ExploreFeedResponse>
}
