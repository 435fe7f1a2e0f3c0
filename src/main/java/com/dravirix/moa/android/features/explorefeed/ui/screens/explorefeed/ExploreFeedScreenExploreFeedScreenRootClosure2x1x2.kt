/*
 * Collects pairs of a resumed flag and the experience UI state, and reports the first loaded
 * group's feed as visible.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import androidx.paging.compose.LazyPagingItems

import kotlinx.coroutines.flow.FlowCollector

internal class ExploreFeedScreenExploreFeedScreenRootClosure2x1x2(
    private val lazyPagingItems: LazyPagingItems<SwimGroupState>,
    private val viewModel: ExploreFeedViewModel
) : FlowCollector<Pair<Boolean, ExploreExperienceUiState>> {
    override suspend fun emit(value: Pair<Boolean, ExploreExperienceUiState>) {
        val (isResumed, experienceState) = value
        // Fires only when resumed, in the Data state and holding at least one item. A null item at
        // index 0 is skipped.
        if (isResumed && experienceState == ExploreExperienceUiState.Data && lazyPagingItems.itemCount > 0) {
            lazyPagingItems[0]?.let { viewModel.onFeedVisible(it.feedId) }
        }
    }
}
