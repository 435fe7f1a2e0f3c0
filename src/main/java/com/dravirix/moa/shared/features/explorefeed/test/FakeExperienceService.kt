/*
 * Fake ExperienceService that answers item-feed requests from canned data instead of a backend.
 * Each call checks its sources in a fixed order. A configured throwable produces an error result,
 * then a response provider is called with the request arguments, then a fixed default response is
 * returned. If none of these is set, a dummy list is chosen from the URL and cut into one page. No
 * field changes between calls, so the same arguments give the same items, each time with a new
 * trace id.
 */
package com.dravirix.moa.shared.features.explorefeed.test

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.data.createSystemUUID
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedExperienceFeedResponse
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.dataprovider.ExploreFeedDummyDataProvider

class FakeExperienceService(
    private val defaultResponse: ExploreFeedExperienceFeedResponse? = null,
    private val throwable: Throwable? = null,
    private val responseProvider: (suspend (String, String, Int, Int?) -> ExploreFeedExperienceFeedResponse)? = null,
) : ExperienceService {
    override suspend fun getItemFeed(
        swimLaneId: String,
        url: String,
        offset: Int,
        limit: Int?,
    ): ServiceResult<ExploreFeedExperienceFeedResponse> {
        // The throwable is never thrown; having one only turns the result into an unknown general
        // error. This check comes before the provider and the default response.
        if (throwable != null) {
            return ServiceResult.Error(GeneralError.Unknown())
        }

        // The provider's response is wrapped as it is, with no paging applied.
        responseProvider?.let { provider ->
            return ServiceResult.Success(
                provider(
                    swimLaneId,
                    url,
                    offset,
                    limit
                )
            )
        }

        if (defaultResponse != null) {
            return ServiceResult.Success(defaultResponse)
        }

        // Pick mock data depending on the requested URL
        val allItems = when {
            // Carousel / experience item feeds provide typed experience items
            url.contains("posterWall", ignoreCase = true) ||
                    url.contains("rockPopLane", ignoreCase = true) ||
                    url.contains("musicalLane", ignoreCase = true) ||
                    url.contains("comedyLane", ignoreCase = true) ->
                ExploreFeedDummyDataProvider.provideExperienceEventSeriesItemsFromJsons()
                // Campaign lanes return campaign items
            url.contains("campaignsLane", ignoreCase = true) ->
                ExploreFeedDummyDataProvider.provideCampaignItems()
                // Quick access / grid / card lanes use dummy factories
            url.startsWith("mock://quick-access", ignoreCase = true) ->
                ExploreFeedDummyDataProvider.provideDummyQuickAccessTiles()

            // These prefix checks run after the substring checks above, so a mock URL that also
            // contains a lane name such as comedyLane gets experience items instead.
            url.startsWith("mock://grid/cities", ignoreCase = true) ->
                ExploreFeedDummyDataProvider.provideDummyItemsForGrid()

            url.startsWith("mock://cards/events", ignoreCase = true) ->
                ExploreFeedDummyDataProvider.provideDummyItemsForCard()

            else -> {
                // Fallback: experience feed items (typed experience items)
                ExploreFeedDummyDataProvider.provideExperienceEventSeriesItemsFromJsons()
            }
        }

        // Simulate paging by honoring limit and offset
        val actualLimit = (limit ?: 10).coerceAtLeast(1)
        // A negative offset or one past the end falls back to the first page instead of failing.
        // With 25 items, offset 20 and a null limit, the limit becomes 10 and the page holds items
        // 20 to 24. An offset equal to the size gives an empty page.
        val pageItems = if (offset >= 0 && offset <= allItems.size) {
            allItems.drop(offset).take(actualLimit)
        } else {
            allItems.take(actualLimit)
        }

        // With 25 items, offset 0 gives 10 items and a next offset of 10; offset 20 gives 20 + 5 =
        // 25, which is not below 25, so null marks the last page.
        val newOffset = if ((offset + pageItems.size) >= allItems.size) null else offset + pageItems.size

        // Each page gets a fresh trace id, so ids never match across pages.
        return ServiceResult.Success(
            ExploreFeedExperienceFeedResponse(
                items = pageItems,
                nextOffset = newOffset,
                traceId = createSystemUUID(),
                metadata = null
            )
        )
    }
}
