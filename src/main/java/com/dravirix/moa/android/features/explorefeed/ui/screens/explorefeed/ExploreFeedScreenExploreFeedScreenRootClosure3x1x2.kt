/*
 * Collects pairs of a consent-changed flag and a resumed flag, and reloads the feed only when both
 * are true.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.paging.compose.LazyPagingItems

import kotlinx.coroutines.flow.FlowCollector

internal class ExploreFeedScreenExploreFeedScreenRootClosure3x1x2(
    private val viewModel: ExploreFeedViewModel,
    private val lazyPagingItems: LazyPagingItems<SwimGroupState>
) : FlowCollector<Pair<Boolean, Boolean>> {
    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        val (trackingConsentsChanged, isResumed) = value
        if (trackingConsentsChanged && isResumed) {
            viewModel.reload()
            lazyPagingItems.refresh()
            // Resetting the flag afterwards means a later emission reloads only once the flag is
            // set true again.
            viewModel.setTrackingConsentsChanged(false)
        }
    }
}
