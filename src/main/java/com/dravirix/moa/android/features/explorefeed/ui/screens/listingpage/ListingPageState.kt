/*
 * The defaults describe first launch: loading, online, not refreshing, with no screen view tracked
 * yet.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

data class ListingPageState(
    val listingPageUiState: ListingPageUiState = ListingPageUiState.Loading(),
    val isRefreshing: Boolean = false,
    val hasInternetConnection: Boolean = true,
    val hasTrackedScreenView: Boolean = false,
)
