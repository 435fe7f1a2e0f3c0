/*
 * Draws a horizontal divider in one of three shapes: a solid Material 3 line, a dashed line drawn
 * on a canvas, or a single round dot. Its colour comes from theme colour tokens picked by style,
 * and its default thickness and optional side padding come from theme dimension tokens. Each line
 * type is dispatched from the one public composable to its own drawing path. The previews place
 * every style next to its padded and unpadded form.
 */
package com.dravirix.moa.android.core.ui.composables.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens

/**
 * Dash and gap lengths in dp, shared by every dotted divider. They are turned into pixels for the
 * current density inside the draw cache.
 */
private val DottedDashLength = 4.dp
private val DottedGapLength = 4.dp

/**
 * Call this inside a theme that provides LocalColors and LocalDimens, because both the colour and
 * the default thickness are read from them during composition.
 */
@Composable
fun EDSAppDivider(
    modifier: Modifier = Modifier,
    lineType: EDSDividerLineType = EDSDividerLineType.SOLID,
    style: EDSDividerStyle = EDSDividerStyle.DEFAULT,
    spacing: Boolean = false,
    thickness: Dp = LocalDimens.current.container.border.xs
) {
    val lineColor = resolveDividerColor(style = style)

    // When spacing is false, the padding is 0.dp, so the caller's modifier passes through with no
    // inset.
    val baseModifier = if (spacing) {
        modifier.padding(horizontal = LocalDimens.current.container.padding.xs)
    } else {
        modifier.padding(horizontal = 0.dp)
    }

    when (lineType) {
        EDSDividerLineType.SOLID ->
            HorizontalDivider(
                modifier = baseModifier.fillMaxWidth(),
                thickness = thickness,
                color = lineColor,
            )

        EDSDividerLineType.DOTTED ->
            DottedDivider(
                modifier = baseModifier,
                color = lineColor,
                thickness = thickness,
            )

        // The dot ignores thickness. It is a fixed square the size of the border.lg token, clipped
        // to a circle by the background shape. The padding comes before size, so any spacing
        // insets the dot rather than shrinking it.
        EDSDividerLineType.DOT ->
            Box(
                modifier = baseModifier
                    .then(
                        Modifier.size(
                            size = LocalDimens.current.container.border.lg
                        )
                    )
                    .background(lineColor, CircleShape)
            )
    }
}

/**
 * Maps each style to one colour token. Three styles use container border tokens, and EMPHASIZED
 * uses the selected border of the emphasized action.
 */
@Composable
private fun resolveDividerColor(style: EDSDividerStyle): Color = when (style) {
    EDSDividerStyle.DEFAULT -> LocalColors.current.container.border.primary
    EDSDividerStyle.LIGHT -> LocalColors.current.container.border.secondary
    EDSDividerStyle.ULTRA_LIGHT -> LocalColors.current.container.border.tertiary
    EDSDividerStyle.EMPHASIZED -> LocalColors.current.action.emphasized.border.selected.default
}

@Composable
private fun DottedDivider(
    modifier: Modifier,
    color: Color,
    thickness: Dp
) {
    // The Box has no content of its own. Its height is the thickness, and that height later
    // becomes the stroke width, so thickness alone sets how thick the dashes look.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness)
            .drawWithCache {
            // These values are built in the cache block, so they are not rebuilt on every frame.
            // They are rebuilt only when the cache is invalidated, for example when the size
            // changes.
            val dash = DottedDashLength.toPx()
            val gap = DottedGapLength.toPx()
            val pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(dash, gap),
                phase = 0f
            )

            // Round caps add half the stroke width to each end of every dash. With a 1dp
            // thickness, each dash looks about 5dp long and each gap about 3dp. At 4dp thickness
            // or more, the gaps close up.
            onDrawBehind {
                // The line runs along the vertical middle, so a stroke as wide as the height fills
                // the Box from top to bottom.
                val centerY = size.height / 2f
                drawLine(
                    color = color,
                    start = Offset(0f, centerY),
                    end = Offset(size.width, centerY),
                    strokeWidth = size.height,
                    cap = StrokeCap.Round,
                    pathEffect = pathEffect
                )
            }
        }
    )
}

/**
 * This preview shows only the dot variant, in every style.
 */
@Preview(name = "EDSDividerLines / DOT", showBackground = true, heightDp = 300)
@Composable
private fun Preview_EDSAppDivider_Dot() {
    EDSAppTheme {
        Box(modifier = Modifier.padding(24.dp)) {
            PreviewDividerLineColumn(lineType = EDSDividerLineType.DOT)
        }
    }
}

/**
 * Lays out each style twice, first without and then with spacing, in the order EMPHASIZED,
 * DEFAULT, LIGHT, ULTRA_LIGHT. This lets the padded and unpadded forms be compared directly.
 */
@Composable
private fun PreviewDividerLineColumn(
    lineType: EDSDividerLineType,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        EDSAppDivider(
            lineType = lineType,
            style = EDSDividerStyle.EMPHASIZED,
            spacing = false
        )
        Spacer(Modifier.height(43.dp))
        EDSAppDivider(
            lineType = lineType,
            style = EDSDividerStyle.EMPHASIZED,
            spacing = true
        )
        Spacer(Modifier.height(40.dp))

        EDSAppDivider(
            lineType = lineType,
            style = EDSDividerStyle.DEFAULT,
            spacing = false
        )
        Spacer(Modifier.height(43.dp))
        EDSAppDivider(
            lineType = lineType,
            style = EDSDividerStyle.DEFAULT,
            spacing = true
        )
        Spacer(Modifier.height(40.dp))

        EDSAppDivider(
            lineType = lineType,
            style = EDSDividerStyle.LIGHT,
            spacing = false
        )
        Spacer(Modifier.height(40.dp))
        EDSAppDivider(
            lineType = lineType,
            style = EDSDividerStyle.LIGHT,
            spacing = true
        )
        Spacer(Modifier.height(40.dp))

        EDSAppDivider(
            lineType = lineType,
            style = EDSDividerStyle.ULTRA_LIGHT,
            spacing = false
        )
        Spacer(Modifier.height(40.dp))
        EDSAppDivider(
            lineType = lineType,
            style = EDSDividerStyle.ULTRA_LIGHT,
            spacing = true
        )
    }
}

/**
 * Passes the solid, dotted and dot line types to the same column helper, so all three are shown
 * with identical styles and spacing.
 */
@Preview(name = "EDSDividerLines Variants", showBackground = true, heightDp = 520)
@Composable
private fun Preview_EDSAppDivider_Variants() {
    EDSAppTheme {
        Box(modifier = Modifier.padding(24.dp)) {
            PreviewDividerLineColumn(lineType = EDSDividerLineType.SOLID)
            Spacer(Modifier.height(20.dp))
            PreviewDividerLineColumn(lineType = EDSDividerLineType.DOTTED)
            Spacer(Modifier.height(20.dp))
            PreviewDividerLineColumn(lineType = EDSDividerLineType.DOT)
        }
    }
}
