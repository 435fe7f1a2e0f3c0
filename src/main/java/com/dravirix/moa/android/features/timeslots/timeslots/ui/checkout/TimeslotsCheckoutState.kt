/*
 * Checkout UI state whose defaults mean no error shown, not loading and a basket count of zero.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.checkout

import com.dravirix.moa.android.core.connect.l10n.Translatable

data class TimeslotsCheckoutState(
    val showError: Translatable? = null,
    val isLoading: Boolean = false,
    val basketCount: Int = 0,
)
