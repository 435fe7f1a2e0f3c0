/*
 * Refresh action for the feed content. When offline, it only clears the refreshing flag and
 * returns without any reload. When online, it flushes view events, reloads the view model, then
 * refreshes the paging items.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.paging.compose.LazyPagingItems

import kotlinx.coroutines.CoroutineScope

internal class ExploreFeedScreenExploreFeedScreenContentClosure4x1x1x1(
    private val hasInternetConnection: Boolean,
    private val viewModel: ExploreFeedViewModel,
    private val feedId: String?,
    private val lazyPagingItems: LazyPagingItems<SwimGroupState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!hasInternetConnection) {
            viewModel.setRefreshing(false)
            return
        }
        // Flush pending view events before reloading the feed; feedId may be null.
        viewModel.flushViewEvents(feedId.orEmpty())
        viewModel.reload()
        lazyPagingItems.refresh()
    }
}
