/*
 * Closed set of listing-page states: loading, error with a Translatable message, or data. Title
 * and subtitle default to empty, except that Data requires a title.
 */
package com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage

import com.dravirix.moa.android.core.connect.l10n.Translatable

sealed interface ListingPageUiState {
    data class Loading(
        val title: String = "",
        val subtitle: String = "",
    ) : ListingPageUiState

    data class Error(
        val message: Translatable,
        val title: String = "",
        val subtitle: String = "",
    ) : ListingPageUiState

    data class Data(
        val title: String,
        val subtitle: String = "",
    ) : ListingPageUiState
}
