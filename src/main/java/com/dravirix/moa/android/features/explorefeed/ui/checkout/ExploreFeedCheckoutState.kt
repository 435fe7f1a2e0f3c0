/*
 * Holds checkout screen state, where the defaults mean no error, not loading and a basket count of
 * zero.
 */
package com.dravirix.moa.android.features.explorefeed.ui.checkout

import com.dravirix.moa.android.core.connect.l10n.Translatable

data class ExploreFeedCheckoutState(
    val showError: Translatable? = null,
    val isLoading: Boolean = false,
    val basketCount: Int = 0
)
