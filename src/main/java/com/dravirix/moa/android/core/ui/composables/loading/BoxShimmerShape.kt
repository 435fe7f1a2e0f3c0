/*
 * Draws a grey placeholder box with an animated shimmer, clipped to a shape, where content is
 * still loading. A preview shows three sizes and shapes under the app theme.
 */
package com.dravirix.moa.android.core.ui.composables.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.valentinilk.shimmer.shimmer

/**
 * The default shape is read from LocalShapes at composition, so it follows the theme in scope. The
 * box has no content, so its size comes only from the caller's modifier.
 */
@Composable
fun BoxShimmerShape(modifier: Modifier = Modifier, shape: Shape = LocalShapes.current.sm) {
    // Shimmer comes first in the chain so the grey fill drawn by background is covered by the
    // effect. The fill and the clip share one shape, so nothing is drawn outside it.
    Box(
        modifier = modifier
            .shimmer()
            .background(
                color = Color.LightGray,
                shape = shape,
            )
            .clip(shape = shape)
    )
}

/**
 * Shows a 60dp circle, a 60dp box in the theme's small shape, and a box given only a 100dp width
 * with the default shape.
 */
@Preview
@Composable
private fun BoxShimmerShape_Preview() {
    EDSAppTheme {
        Column(modifier = Modifier.padding(16.dp)) {
            BoxShimmerShape(modifier = Modifier.size(60.dp), shape = CircleShape)
            Spacer(modifier = Modifier.height(16.dp))
            BoxShimmerShape(modifier = Modifier.size(60.dp), shape = LocalShapes.current.sm)
            Spacer(modifier = Modifier.height(16.dp))
            BoxShimmerShape(modifier = Modifier.width(100.dp))
        }
    }
}
