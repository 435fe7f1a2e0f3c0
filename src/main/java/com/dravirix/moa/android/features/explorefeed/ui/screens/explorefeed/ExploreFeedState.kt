/*
 * Holds everything the explore feed screen shows in a single immutable data class value.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState

/**
 * The defaults describe a first render: the experience is still loading, the device counts as
 * online, and there is no refresh or blocking spinner.
 */
data class ExploreFeedState(
    val exploreExperienceUiState: ExploreExperienceUiState = ExploreExperienceUiState.Loading,
    val exploreFeedCheckoutState: ExploreFeedCheckoutState = ExploreFeedCheckoutState(),
    val isRefreshing: Boolean = false,
    val hasInternetConnection: Boolean = true,
    val showScreenBlockingLoadingSpinner: Boolean = false
)
