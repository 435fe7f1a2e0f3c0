/*
 * Loads offset-keyed pages of experience items for one swimlane and URL from the experience
 * service for Jetpack Paging. Each load turns the key into a non-negative offset and requests
 * loadSize items. A successful response becomes a page whose next key is the server's nextOffset.
 * A service error or a thrown exception becomes LoadResult.Error. A refresh always restarts at
 * offset 0.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedExperienceFeedResponse
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem

import kotlin.math.max

class ListingPagePagingSource(
    private val experienceService: ExperienceService,
    private val swimlaneId: String,
    private val url: String,
) : PagingSource<Int, ExploreFeedExperienceItem>() {
    private val logger = AndroidKLogger(this@ListingPagePagingSource)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExploreFeedExperienceItem> {
        return try {
            val currentOffset = params.key ?: 0
            // A missing key starts at 0, and a negative key is clamped, so key -20 requests offset
            // 0.
            val requestOffset = max(0, currentOffset)
            val pageSize = params.loadSize

            when (val result = experienceService.getItemFeed(swimlaneId, url, requestOffset, pageSize)) {
                is ServiceResult.Success -> {
                    val page: ExploreFeedExperienceFeedResponse = result.resultObject
                    val itemCount = page.items.size
                    val nextOffset = page.nextOffset

                    // Only advance when the page has items and the server moved the offset forward.
                    val nextKey = if (itemCount > 0 && nextOffset != null && nextOffset > requestOffset) {
                        // For example, offset 40 with 20 items and nextOffset 60 gives key 60. A
                        // nextOffset of 40 gives null, which ends appending instead of requesting
                        // the same page again.
                        nextOffset
                    } else {
                        null
                    }

                    logger.d {
                        "Loaded page: offset=$requestOffset, loadSize=$pageSize, " +
                            "itemsLoaded=$itemCount, nextKey=$nextKey"
                    }

                    LoadResult.Page(
                        data = page.items,
                        prevKey = if (requestOffset != 0) max(0, requestOffset - pageSize) else null,
                        nextKey = nextKey,
                    )
                }
                is ServiceResult.Error -> LoadResult.Error(result.sdkException)
            }
        } catch (exception: Exception) {
            // Exceptions are reported as an error result so Paging can show them instead of
            // crashing.
            LoadResult.Error(exception)
        }
    }

    /**
     * The anchor position is ignored, so a refresh reloads from the first item.
     */
    override fun getRefreshKey(state: PagingState<Int, ExploreFeedExperienceItem>): Int = 0
}
