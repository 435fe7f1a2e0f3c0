/*
 * Turns one swim group into a list of lane states, loading every lane's items concurrently. Each
 * swimlane gets its own async coroutine in the caller's scope. That coroutine fetches items
 * through the paging source and merges the lane's fields with the group's details. awaitAll
 * returns the states in the same order as group.swimlanes.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroup
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimlane.resultLimit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class ExploreFeedPagingSourceLoadGroupsSwimlanesClosure1x1(
    private val group: ExploreFeedSwimGroup,
    private val pagingSource: ExploreFeedPagingSource,
) : suspend (CoroutineScope) -> List<SwimLaneState> {

    /**
     * An empty swimlane list yields an empty result. If any single fetch throws, awaitAll rethrows
     * that failure.
     */
    override suspend fun invoke(scope: CoroutineScope): List<SwimLaneState> =
        group.swimlanes.map { swimlane ->
            scope.async {
                val source = swimlane.contents.source

                // Falls back to 10 items when the layout defines no limit.
                val resultLimit: Int = swimlane.contents.layout.layoutType.resultLimit ?: 10
                // A null result gives the lane no feed items and null metadata.
                val itemsAndPager = pagingSource.fetchExperienceItems(swimlane.id, source, resultLimit)

                SwimLaneState(
                    id = swimlane.id,
                    sourceUrl = source,
                    position = swimlane.position,
                    layoutType = swimlane.contents.layout.layoutType,
                    headline = swimlane.details?.headline,
                    title = group.details?.headline.orEmpty(),
                    subtitle = group.details?.summary.orEmpty(),
                    feedItems = itemsAndPager?.items.orEmpty(),
                    false,
                    swimLane = swimlane,
                    experienceFeedMetadata = itemsAndPager?.metadata
                )
            }
        }.awaitAll()
}
