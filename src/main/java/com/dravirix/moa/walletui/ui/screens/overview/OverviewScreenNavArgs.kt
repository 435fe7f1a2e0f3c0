/*
 * Carries two boolean flags, both false unless a caller sets them.
 */
package com.dravirix.moa.walletui.ui.screens.overview

data class OverviewScreenNavArgs(
    val isFromDeepLink: Boolean = false,
    val checkForMessages: Boolean = false,
)
