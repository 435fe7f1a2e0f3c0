/*
 * A top action bar fill is either a single solid colour or a brush-based gradient.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.views

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

sealed class TopActionBarBackground {
    data class Solid(val color: Color) : TopActionBarBackground()
    data class Gradient(val brush: Brush) : TopActionBarBackground()
}
