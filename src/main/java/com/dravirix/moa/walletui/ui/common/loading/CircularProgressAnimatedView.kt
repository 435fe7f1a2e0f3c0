/*
 * Draws a circular progress indicator that loops forever. An infinite transition drives its
 * determinate progress from 0 to 1 every 900 ms, so the arc grows into a full circle and then
 * starts again. In inspection mode, as in previews, the value starts at 0.8, so the still frame
 * shows most of the arc. The default color and stroke width come from the app color scheme and a
 * fixed 6 dp.
 */
package com.dravirix.moa.walletui.ui.common.loading

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme

@Composable
fun CircularProgressAnimated(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColorScheme.current.interaction,
    strokeWidth: Dp = 6.dp) {

    // infiniteRepeatable uses its default restart mode, so each cycle jumps back to the start
    // value rather than running in reverse.
    val progress by rememberInfiniteTransition(label = "")
        .animateFloat(
            initialValue = if (LocalInspectionMode.current) 0.8F else 0F,
            targetValue = 1.0F,
            animationSpec = infiniteRepeatable(tween(900)),
            label = "CircleAnimation"
        )
    // The indicator redraws whenever the animated progress value changes.
    CircularProgressIndicator(
        progress = progress,
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth)
}

@Preview
@Composable
private fun CircularProgressAnimatedPreview() = DynamicWalletAppTheme {
    // A gray background with alpha 0 is fully transparent, so the preview shows only the arc.
    CircularProgressAnimated(modifier = Modifier
        .size(80.dp)
        .background(Color.Gray.copy(alpha = 0F)))
}
