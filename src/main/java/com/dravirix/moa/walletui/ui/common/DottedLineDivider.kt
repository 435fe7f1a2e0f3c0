/*
 * Draws a vertical column of dots to use as a divider, in one of two styles picked by the app's UI
 * feature toggle: gradient-shaded dots or flat single-colour dots. The public composable works out
 * the dot step once and passes it to one of two private canvases. Each canvas sets its width to
 * that step and fills its received height with evenly spaced circles, centred horizontally. The
 * previews show the divider on its own and between two weighted texts in a row.
 */
package com.dravirix.moa.walletui.ui.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

@Composable
fun DottedLineDivider(
    modifier: Modifier = Modifier,
    circleRadius: Dp = 2.dp, // radius of each dot
    gapWidth: Dp = 3.dp,
) {
    val circleDiameter = remember(circleRadius) { circleRadius * 2 }
    // Step between dot centres, also used as the canvas width: with the defaults, a 2dp radius
    // gives a 4dp diameter, plus the 3dp gap makes 7dp.
    val drawSpaceWidthInPx = remember(circleDiameter, gapWidth) { circleDiameter + gapWidth }
    val uiToggle = LocalAppUIFeatureToggle.current

    if (uiToggle.isMOA) {
        PunchHoleCanvas(circleRadius, drawSpaceWidthInPx, modifier)
    } else {
        FlatHoleCanvas(circleRadius, drawSpaceWidthInPx, modifier)
    }
}

@Composable
private fun PunchHoleCanvas(
    circleRadius: Dp,
    drawSpaceWidthInPx: Dp,
    modifier: Modifier = Modifier
) {
    val colorScheme = LocalAppColorScheme.current
    val colors = listOf(colorScheme.cardOutline, colorScheme.cardBackgroundShade)

    // Remember to avoid unnecessary recompositions
    val drawScope = remember<DrawScope.() -> Unit>(drawSpaceWidthInPx, circleRadius, colors) {
        {
            // Dots are stacked vertically, centered horizontally
            val elementsNumber = (size.height / drawSpaceWidthInPx.toPx()).toInt() + 2
            // Count is the number of whole steps in the height plus two, so dots carry on past the
            // bottom edge instead of stopping short. For example, a 50dp height with a 7dp step
            // gives 7 + 2 = 9 dots, centred at 2dp, 9dp and so on up to 58dp.
            repeat(elementsNumber) { i ->
                val offset = drawSpaceWidthInPx.toPx() * i + circleRadius.toPx()
                // The gradient runs vertically from the dot's top edge to half a radius below its
                // centre, going from the outline colour to the background shade; the lower part of
                // the dot keeps the end colour.
                drawCircle(
                    brush = Brush.linearGradient(
                        colors = colors,
                        start = Offset(size.width / 2, offset - circleRadius.toPx()),
                        end = Offset(size.width / 2, offset + circleRadius.toPx() * 0.5f)
                    ),
                    radius = circleRadius.toPx(),
                    center = Offset(size.width / 2, offset)
                )
            }
        }
    }

    // Width is set to one dot step after the caller's modifier. The dot count depends only on the
    // height the canvas receives, so a zero height still draws two dots.
    Canvas(modifier = modifier.width(drawSpaceWidthInPx), onDraw = drawScope)
}

@Composable
private fun FlatHoleCanvas(
    circleRadius: Dp,
    drawSpaceWidthInPx: Dp,
    modifier: Modifier = Modifier
) {
    val colorScheme = LocalAppColorScheme.current
    val color = colorScheme.cardOutline

    // Remember to avoid unnecessary recompositions
    val drawScope = remember<DrawScope.() -> Unit>(circleRadius, drawSpaceWidthInPx, color) {
        {
            // Dots are stacked vertically, centered horizontally
            val elementsNumber = (size.height / drawSpaceWidthInPx.toPx()).toInt() + 2
            repeat(elementsNumber) { i ->
                val offset = drawSpaceWidthInPx.toPx() * i + circleRadius.toPx()
                // Same placement as the gradient version, but each dot is filled with the outline
                // colour alone.
                drawCircle(
                    color = color,
                    radius = circleRadius.toPx(),
                    center = Offset(size.width / 2, offset)
                )
            }
        }
    }

    Canvas(modifier = modifier.width(drawSpaceWidthInPx), onDraw = drawScope)
}

@Preview
@Composable
private fun Preview_DottedLineDivider() {
    DottedLineDivider(
        modifier = Modifier.fillMaxHeight()
    )
}

@Preview
@Composable
private fun Preview_Preview_DottedLineDivider_In_Content() {
    // IntrinsicSize.Min height lets the divider's fillMaxHeight match the taller of the two texts
    // instead of taking unbounded height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        WalletText("Test Text 1", modifier = Modifier.weight(1f))
        DottedLineDivider(
            modifier = Modifier.fillMaxHeight()
        )
        WalletText("Test Text 2", modifier = Modifier.weight(1f))
    }
}
