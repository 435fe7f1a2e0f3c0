/*
 * Describes the current window by a width class, a height class and the exact size in dp.
 */
package com.dravirix.moa.walletui.ui.utils

import androidx.compose.ui.unit.Dp

/**
 * The window's width and height classes and its size in dp, as rememberWindowSizeClass computes them.
 */
data class WindowSizeClass(
    val widthWindowSizeClass: WindowType,
    val heightWindowSizeClass: WindowType,
    val width: Dp,
    val height: Dp,
) {
    enum class WindowType { COMPACT, MEDIUM, EXPANDED }
}
