/*
 * Holds the start and end points of a gradient as a pair of offsets.
 */
package com.dravirix.moa.walletui.ui.common.animation

import androidx.compose.ui.geometry.Offset

internal data class GradientOffset(val start: Offset, val end: Offset)
