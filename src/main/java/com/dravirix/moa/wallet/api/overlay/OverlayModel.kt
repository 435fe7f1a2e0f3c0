/*
 * Overlay content made of a list of pages and up to three optional buttons.
 */
package com.dravirix.moa.wallet.api.overlay

data class OverlayModel(
    val pages: List<OverlayPage>,
    val actionButton: OverlayButton? = null,
    val cancelButton: OverlayButton? = null,
    val secondaryButton: OverlayButton? = null
)
