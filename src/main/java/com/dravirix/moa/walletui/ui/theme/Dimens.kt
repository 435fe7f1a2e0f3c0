/*
 * Holds shared fixed dimensions, currently the toolbar height in density-independent pixels.
 */
package com.dravirix.moa.walletui.ui.theme

import androidx.compose.ui.unit.dp

internal object Dimens {
    val TOOLBAR_HEIGHT = 56.dp
}
