/*
 * Builds a fresh ExploreFeedState from five current values. Four of them are copied straight
 * across, and the connectivity status becomes a plain flag. The values are positional arguments of
 * a suspend function, so a caller must pass them in exactly this order. Two of them are Booleans,
 * so swapping those two would still compile without error.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed

import com.dravirix.moa.android.features.explorefeed.ui.checkout.ExploreFeedCheckoutState
import com.dravirix.moa.core.api.connectivity.ConnectivityStatus

// Combines the single ui state sources into one ExploreFeedState.
internal class ExploreFeedViewModelUiStateClosure :
    suspend (ExploreExperienceUiState, ExploreFeedCheckoutState, Boolean, ConnectivityStatus, Boolean) -> ExploreFeedState {
    /**
     * The when has no else branch, so it must cover every ConnectivityStatus case. Connected
     * yields true and Disconnected yields false.
     */
    override suspend fun invoke(
        state: ExploreExperienceUiState,
        checkoutState: ExploreFeedCheckoutState,
        isRefreshing: Boolean,
        connectivityStatus: ConnectivityStatus,
        showScreenBlockingLoadingSpinner: Boolean
    ): ExploreFeedState = ExploreFeedState(
        exploreExperienceUiState = state,
        exploreFeedCheckoutState = checkoutState,
        isRefreshing = isRefreshing,
        hasInternetConnection = when (connectivityStatus) {
            is ConnectivityStatus.Connected -> true
            is ConnectivityStatus.Disconnected -> false
        },
        showScreenBlockingLoadingSpinner = showScreenBlockingLoadingSpinner,
    )
}
