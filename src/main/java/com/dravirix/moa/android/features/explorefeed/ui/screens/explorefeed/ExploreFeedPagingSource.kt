/*
 * Loads the explore feed page by page for Paging 3, keyed by an integer offset into the feed. Each
 * load fetches one feed page from ExploreFeedService and passes every swim group, with this
 * source, to ExploreFeedPagingSourceLoadGroupsSwimlanesClosure1x1 run under supervisorScope.
 * Groups left without any non-empty swimlane are dropped. Successful pages report their experiment
 * through onLoaded. Service errors and thrown exceptions are passed to onError as a Translatable
 * and returned as LoadResult.Error, while coroutine cancellation is rethrown.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dravirix.moa.android.core.connect.common.asErrorTranslatable
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.ExploreFeedExperienceFeedResponse
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.ExploreFeedResponse
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.common.ExploreFeedExperiment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.supervisorScope

internal class ExploreFeedPagingSource(
    private val exploreFeedService: ExploreFeedService,
    private val experienceService: ExperienceService,
    private val onError: (Translatable) -> Unit,
    private val onLoaded: (experiment: ExploreFeedExperiment?) -> Unit,
    private val networkService: NetworkService
) : PagingSource<Int, SwimGroupState>() {

    private val logger = AndroidKLogger(this)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SwimGroupState> {
        // A null key means the initial load, which starts at offset 0.
        val offset = params.key ?: 0

        // Offline, only offset 0 is attempted. Any later key, including a refresh key past 0,
        // fails at once without calling the service.
        if (isOffline() && offset > 0) {
            return LoadResult.Error(IllegalStateException("Offline – cannot load next page"))
        }

        return try {
            when (val result = exploreFeedService.getExploreFeed(offset = offset)) {

                is ServiceResult.Success<*> -> {
                    // If resultObject is of another type, the cast throws and the generic catch
                    // below turns it into an error result.
                    val data = result.resultObject as ExploreFeedResponse

                    val swimGroups = data.swimGroups
                        .mapNotNull { swimGroup ->

                            val swimlanes = supervisorScope(
                                ExploreFeedPagingSourceLoadGroupsSwimlanesClosure1x1(swimGroup, this@ExploreFeedPagingSource)
                            ).filter { it.feedItems.isNotEmpty() }

                            // A group survives only if at least one swimlane still has feed items,
                            // so a page can hold fewer groups than the service sent, even none.
                            if (swimlanes.isNotEmpty()) {
                                SwimGroupState(
                                    feedId = data.id,
                                    id = swimGroup.id,
                                    position = swimGroup.position,
                                    layoutType = swimGroup.layout.layoutType,
                                    layoutVariation = swimGroup.layout.variation,
                                    details = swimGroup.details,
                                    swimlanes = swimlanes,
                                    swimGroup = swimGroup
                                )
                            } else null
                        }

                    // Runs on every successful page, not just the first, and the experiment may be
                    // null.
                    onLoaded(data.experiment)

                    // Offset 0 has no previous page. Otherwise prevKey steps back by loadSize but
                    // not below 0, e.g. offset 20 with loadSize 10 gives prevKey 10.
                    LoadResult.Page(
                        data = swimGroups,
                        prevKey = if (offset == 0) null else (offset - params.loadSize).coerceAtLeast(0),
                        nextKey = data.nextOffset
                    )
                }

                is ServiceResult.Error -> {
                    onError(result.sdkException.asErrorTranslatable())
                    LoadResult.Error(result.sdkException)
                }
            }

        } catch (e: CancellationException) {
            // Rethrown so cancellation stops the coroutine instead of being reported through
            // onError as a load failure.
            throw e
        } catch (e: Exception) {
            logger.e({ "ExploreFeedPagingSource load failed" }, e)
            onError(e.asErrorTranslatable())
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SwimGroupState>): Int? {
        val anchor = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchor)

        // Refresh restarts near the anchor page: prevKey 10 gives key 13. On the first page,
        // prevKey is null, so nextKey 20 gives 17. If both keys are null, the result is null.
        return anchorPage?.prevKey?.plus(3)
            ?: anchorPage?.nextKey?.minus(3)
    }



    internal suspend fun fetchExperienceItems(
        swimLaneId: String,
        sourceUrl: String,
        limit: Int
    ): ExploreFeedExperienceFeedResponse? {
        return try {
            // Always requests the swimlane's items from position 0, up to limit entries.
            when (val result = experienceService.getItemFeed(swimLaneId, sourceUrl, 0, limit)) {

                is ServiceResult.Success -> {
                    result.resultObject as ExploreFeedExperienceFeedResponse
                }

                is ServiceResult.Error -> {
                    logger.e(
                        { "fetchExperienceItems error for swimLaneId: $swimLaneId" },
                        result.sdkException
                    )
                    // Failures yield null after logging, and nothing is sent to onError.
                    null
                }
            }
        } catch (e: Exception) {
            logger.e({ "fetchExperienceItems exception for swimLaneId: $swimLaneId" }, e)
            null
        }
    }

    private companion object {
        @Deprecated("legacy")
        const val SWIMLANE_ITEM_LIMIT = 10
    }

    /**
     * Takes a snapshot of the current status. Only Disconnected counts as offline, so every other
     * status lets loads go ahead.
     */
    private fun isOffline(): Boolean =
        networkService.watchConnectivityStatus().value == ConnectivityStatus.Disconnected
}
