/*
 * Holds the shared 48 dp navigation bar height as a Compose dimension.
 */
package com.dravirix.moa.walletui.ui.common

import androidx.compose.ui.unit.dp

object UIConstants {
    // Navigation bar
    val NAVIGATION_BAR_HEIGHT = 48.dp
}
