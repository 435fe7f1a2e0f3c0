/*
 * Serializable overlay button with a required label and a nullable link.
 */
package com.dravirix.moa.walletui.ui.screens.overlay.model

import java.io.Serializable

data class OverlayButton(
    val label: String,
    val link: String?
): Serializable
