/*
 * Fake ExploreFeedService that returns the whole dummy explore feed as a single page. The swim
 * group of each dummy item becomes the response data, a new UUID is created each time, and null is
 * passed for the last two constructor arguments.
 */
package com.dravirix.moa.shared.features.explorefeed.test

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.data.createSystemUUID
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedResponse
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.dataprovider.ExploreFeedDummyDataProvider

class FakeExploreFeedService : ExploreFeedService {
    /**
     * The offset is ignored, so every call returns the same groups.
     */
    override suspend fun getExploreFeed(offset: Int?): ServiceResult<ExploreFeedResponse> {

        val data = ExploreFeedDummyDataProvider.provideExploreFeedItems().map { it.swimGroup }
        return ServiceResult.Success(
            ExploreFeedResponse(
                createSystemUUID(),
                data,
                null,
                null
            )
        )
    }
}
