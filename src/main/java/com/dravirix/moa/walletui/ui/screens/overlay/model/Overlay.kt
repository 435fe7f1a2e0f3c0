/*
 * Serializable overlay data; its title, text, image URL and button may each be null.
 */
package com.dravirix.moa.walletui.ui.screens.overlay.model

import java.io.Serializable

data class Overlay(
    val title: String?,
    val contentText: String?,
    val imageUrl: String?,
    val primaryButton: OverlayButton?
): Serializable
