/*
 * Paints three Night color shades as a diagonal linear gradient, either as an empty Box composable
 * or as a Modifier that draws behind content. Both forms use the same colors but run along
 * different diagonals.
 */
package com.dravirix.moa.android.core.ui.composables.background

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppColorPrimitives

/**
 * Compose resolves Offset.Infinite as the start to the box's bottom-right corner, so c400 sits
 * there and c700 at the top-left.
 */
@Composable
fun EncoreGradientBackground(modifier: Modifier = Modifier) = Box(
    modifier
        .background(
            brush = Brush.linearGradient(
                colors = listOf(
                    EDSAppColorPrimitives.Night.c400,
                    EDSAppColorPrimitives.Night.c600,
                    EDSAppColorPrimitives.Night.c700
                ),
                start = Offset.Infinite,
                end = Offset.Zero
            )
        )
)

@Suppress("unused")
fun Modifier.encoreGradientBackground(): Modifier {
    // drawWithCache rebuilds the brush only when the drawn size changes, not on every frame.
    return drawWithCache {
        // Diagonal gradient from the top-right to the bottom-left corner of the drawn area.
        val brush =
            Brush.linearGradient(
                listOf(
                    EDSAppColorPrimitives.Night.c400,
                    EDSAppColorPrimitives.Night.c600,
                    EDSAppColorPrimitives.Night.c700
                ),
                start = Offset(size.width, 0f),
                end = Offset(0f, size.height)
            )
        // Draws behind the modified element's own content.
        onDrawBehind {
            drawRect(brush)
        }
    }
}

@Preview
@Composable
private fun Preview_EncoreGradientBackground() {
    EDSAppTheme {
        // The Box has no content, so it needs a fixed height; without one it would measure zero
        // tall.
        EncoreGradientBackground(modifier = androidx.compose.ui.Modifier.height(200.dp))
    }
}
