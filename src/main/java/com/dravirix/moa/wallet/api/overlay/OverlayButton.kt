/*
 * Button label with an optional in-app link.
 */
package com.dravirix.moa.wallet.api.overlay

data class OverlayButton(
    val text: String,
    val inAppLink: String? = null
)
