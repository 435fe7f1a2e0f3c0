/*
 * Carries either a ready overlay or its id; both default to null.
 */
package com.dravirix.moa.walletui.ui.screens.overlay

import com.dravirix.moa.walletui.ui.screens.overlay.model.Overlay

data class OverlayDialogScreenNavArgs(
    val overlay: Overlay? = null,
    val overlayId: String? = null
)
