/*
 * Refresh action for the feed screen root. It refreshes the paging items first and then reloads
 * the view model, the reverse of the content refresh order.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.paging.compose.LazyPagingItems

import kotlinx.coroutines.CoroutineScope

internal class ExploreFeedScreenExploreFeedScreenRootClosure10x1x1x1(
    private val lazyPagingItems: LazyPagingItems<SwimGroupState>,
    private val viewModel: ExploreFeedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        lazyPagingItems.refresh()
        viewModel.reload()
    }
}
