/*
 * Measures content with its minimum height forced to the style's minHeight, kept between zero and
 * the incoming maximum height.
 */
@file:JvmName("EDSAppButtonStyleKt")

package com.dravirix.moa.android.core.ui.composables.button.base

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

// Enforces the style's minimum height, capped at the available max height.
fun Modifier.buttonSizeStyle(edsAppButtonStyle: EDSAppButtonStyle): Modifier =
    this.then(Modifier.layout { measurable, constraints ->
        val minHeightPx = edsAppButtonStyle.minHeight.roundToPx().coerceAtLeast(0)
            .coerceAtMost(constraints.maxHeight)
        // Replaces only minHeight; 48.dp at density 2 becomes 96px, so a child that would be 60px
        // tall measures 96px.
        val placeable = measurable.measure(constraints.copy(minHeight = minHeightPx))
        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    })
