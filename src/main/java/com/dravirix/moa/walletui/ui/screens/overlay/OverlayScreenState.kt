/*
 * Immutable UI state for the overlay dialog: a one-shot close event that starts consumed, the
 * overlay, a loading flag and an optional error text.
 */
package com.dravirix.moa.walletui.ui.screens.overlay

import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay

import de.palm.composestateevents.StateEvent
import de.palm.composestateevents.consumed

data class OverlayScreenState(
    val onCloseDialog: StateEvent = consumed,
    val overlay: Overlay? = null,
    val isLoading: Boolean = false,
    val errorTextRes: WalletTranslatable? = null
)
