/*
 * Shrinks a text's font size until it fits the width it is laid out in. The layout modifier on
 * Text writes the incoming max width into state. That width, together with text, style and
 * singleLine, keys a LaunchedEffect that measures the text off-screen and lowers the size by 10%
 * per step, floored to whole sp, until nothing overflows or minFontSize is reached. The result
 * goes into finalTextStyle, which recomposes Text. Before the first layout the width is infinite,
 * so the first pass keeps the given style.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.text

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.math.floor

private val MIN_FONT_SIZE = 4.sp
/**
 * Factor applied to the font size on each shrinking step; 0.9 removes 10% per step.
 */
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.9f

/**
 * Autoresizing Dravirix Text
 */
@Suppress("LongParameterList")
@Deprecated("Replace With DRAVIRIX.Arc implementation")
@Composable
fun AutoResizingText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    singleLine: Boolean = true,
    minFontSize: TextUnit = MIN_FONT_SIZE,
    color: Color = LocalContentColor.current,
    textAlign: TextAlign? = null
) {
    val textMeasurer = rememberTextMeasurer()
    // Stored as state so that each new max width from layout restarts the resizing effect.
    var availableWidth by remember { mutableStateOf(Constraints.Infinity) }

    // Keyed on style, so a new style resets the shown size until the effect recomputes it.
    var finalTextStyle by remember(style) {
        mutableStateOf(style)
    }

    // Shrinks the font size step by step until the text fits or the minimum size is reached
    LaunchedEffect(text, style, singleLine, availableWidth) {
        // This local shadows the overflow parameter only inside the effect, and Text still
        // receives the parameter.
        var overflow = true
        // Each run starts again from the original style, not from the last shrunk size, so a wider
        // container can make the text grow again.
        var scaledTextStyle = style

        while (overflow) {
            // Stops at once when the starting size is already at or below the minimum.
            if (scaledTextStyle.fontSize <= minFontSize) break

            val result = textMeasurer.measure(
                text,
                scaledTextStyle,
                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                softWrap = false,
                constraints = Constraints(maxWidth = availableWidth)
            )

            // Measurement uses the same line limit and no soft wrap as the rendered Text, so
            // overflow here matches what Text would draw.
            overflow = result.hasVisualOverflow
            if (overflow) {
                // Worked example: 16sp becomes 14, 12, 10, 9, 8, 7, 6, 5 and then 4, because each
                // step is the floor of 90% of the previous size.
                val newSize = floor(scaledTextStyle.fontSize.value * TEXT_SCALE_REDUCTION_INTERVAL)
                if (newSize < minFontSize.value) {
                    // Clamps to the minimum and ends without measuring again, so the text may
                    // still overflow at this size.
                    scaledTextStyle = scaledTextStyle.copy(fontSize = minFontSize)
                    break
                } else {
                    scaledTextStyle = scaledTextStyle.copy(fontSize = newSize.sp)
                }
            }
        }
        // Writing this state recomposes Text with the chosen size.
        finalTextStyle = scaledTextStyle
    }
    Text(
        text = text,
        modifier = modifier.layout { measurable, constraints ->
            availableWidth = constraints.maxWidth
            // Measures and places the child unchanged; the modifier only records the width.
            val placeable = measurable.measure(constraints)
            layout(placeable.width, placeable.height) { placeable.place(0, 0) }
        },
        color = color,
        textAlign = textAlign,
        softWrap = false,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        style = finalTextStyle,
        overflow = overflow
    )
}
