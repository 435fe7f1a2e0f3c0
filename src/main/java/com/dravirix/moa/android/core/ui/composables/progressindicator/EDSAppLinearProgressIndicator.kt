/*
 * Draws a horizontal progress bar on a Canvas, with a grey-style track, a coloured fill and, once
 * progress reaches 1, an optional success icon after the bar. The public composable works out the
 * icon visibility and fill colour, then lays the bar and icon out in a row. The private content
 * composable clamps progress to 0..1, reports it to accessibility semantics, and draws the track
 * and then the fill through a DrawScope helper. That helper mirrors the bar for right-to-left
 * layouts and keeps rounded caps inside the canvas.
 */
package com.dravirix.moa.android.core.ui.composables.progressindicator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.tokens.icons.LocalIcons
import kotlin.math.abs

/**
 * Fixed bar size; since the stroke width is taken from the canvas height, 4.dp is also the
 * thickness of the drawn line.
 */
private val LinearIndicatorWidth = 240.dp
private val LinearIndicatorHeight = 4.dp

@Composable
fun EDSAppLinearProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Float,
    progressColor: Color = LocalColors.current.progress.content.default,
    successColor: Color = LocalColors.current.progress.content.success,
    trackColor: Color = LocalColors.current.progress.background.default,
    changeColorOnSuccess: Boolean = true,
    successIcon: Painter? = LocalIcons.current.smallCheck,
) {
    // True only when changeColorOnSuccess is set, an icon exists and progress is at least 1, so
    // 0.99f hides the icon and 1f shows it; every input is a key, so any change rebuilds the
    // state.
    val visibleIcon = remember(progress, changeColorOnSuccess, successIcon) {
        derivedStateOf {
            evaluateIconVisibility(progress, changeColorOnSuccess, successIcon)
        }
    }
    // The remember keys include progress, so the cached colour is recomputed when progress or the
    // colour settings change.
    val localColor = remember(changeColorOnSuccess, progress, successColor, progressColor) {
        derivedStateOf(
            EDSAppLinearProgressIndicatorEDSAppLinearProgressIndicatorProgressColorClosure2x1(
                changeColorOnSuccess,
                progress,
                successColor,
                progressColor
            )
        )
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        EDSAppLinearProgressIndicatorContent(
            progress = { progress },
            modifier = Modifier.fillMaxWidth(),
            color = localColor.value,
            trackColor = trackColor,
            strokeCap = StrokeCap.Round
        )
        // The null check is repeated because visibleIcon.value gives the compiler no smart cast,
        // and SuccessIcon needs a non-null Painter.
        if (visibleIcon.value && successIcon != null) {
            SuccessIcon(successColor, successIcon, Modifier
                .padding(end = LocalDimens.current.container.padding.xxxs)
                .weight(1f))
        }
    }
}

@Composable
private fun EDSAppLinearProgressIndicatorContent(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
    drawStopIndicator: (DrawScope.() -> Unit)? = null
) {
    // Progress outside the range is clamped, so 1.3f draws and reports 1f and -0.2f draws and
    // reports 0f; the clamping lambda is remembered per progress lambda instance.
    val coercedProgress = remember(progress) { { progress().coerceIn(0f, 1f) } }
    val semanticsModifier = modifier
        .semantics(mergeDescendants = true) {
            // Accessibility services read the clamped value against a fixed 0..1 range, matching
            // what is drawn.
            progressBarRangeInfo = ProgressBarRangeInfo(coercedProgress(), 0f..1f)
        }
        .size(width = LinearIndicatorWidth, height = LinearIndicatorHeight)
    Canvas(modifier = semanticsModifier) {
        // Using the full canvas height as the stroke makes the line fill the bar vertically.
        val strokeWidth = size.height
        val currentProgress = coercedProgress()

        // The track spans the whole width and is drawn first so the fill paints over it.
        drawLinearIndicator(
            startFraction = 0f,
            endFraction = 1f,
            color = trackColor,
            strokeWidth = strokeWidth,
            strokeCap = strokeCap
        )
        // Zero progress draws no fill; the helper also skips zero-length segments on the
        // rounded-cap path.
        if (currentProgress > 0f) {
            drawLinearIndicator(
                startFraction = 0f,
                endFraction = currentProgress,
                color = color,
                strokeWidth = strokeWidth,
                strokeCap = strokeCap
            )
        }

        // An optional extra drawing step; the only call in this file leaves it null.
        if (drawStopIndicator != null) {
            drawStopIndicator()
        }
    }
}

// Draws a horizontal bar between the given width fractions, mirrored for right-to-left layouts.
private fun DrawScope.drawLinearIndicator(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap
) {
    val width = size.width
    val height = size.height
    val yOffset = height / 2

    val isLtr = layoutDirection == LayoutDirection.Ltr
    // For right-to-left the span is mirrored: with width 200, fractions 0..0.3 give 0..60 in
    // left-to-right and 140..200 in right-to-left.
    val barStart = (if (isLtr) startFraction else 1f - endFraction) * width
    val barEnd = (if (isLtr) endFraction else 1f - startFraction) * width
    // Butt caps add nothing past the ends, and a bar taller than wide would leave no room for cap
    // clamping, so the raw span is drawn.
    if (strokeCap == StrokeCap.Butt || height > width) {
        drawLine(color, Offset(barStart, yOffset), Offset(barEnd, yOffset), strokeWidth)
        return
    }
    // Keep rounded caps inside the canvas bounds
    val strokeCapOffset = strokeWidth / 2
    // A round cap extends half the stroke past each endpoint, so ends are pulled inward: stroke 4
    // and width 200 give 2..198, and 0..60 becomes 2..60, painting 0..62. With the stroke equal to
    // the height, as in the calls here, the earlier height > width return keeps this range
    // non-empty for coerceIn.
    val coerceRange = strokeCapOffset..(width - strokeCapOffset)
    val adjustedStart = barStart.coerceIn(coerceRange)
    val adjustedEnd = barEnd.coerceIn(coerceRange)

    // Equal fractions would still draw a dot from the round caps, so zero-length spans are
    // skipped.
    if (abs(endFraction - startFraction) > 0) {
        drawLine(
            color = color,
            start = Offset(adjustedStart, yOffset),
            end = Offset(adjustedEnd, yOffset),
            strokeWidth = strokeWidth,
            cap = strokeCap
        )
    }
}

/**
 * Shows the icon tinted with the success colour inside a 1.dp circular ring of the same colour,
 * both 18.dp.
 */
@Composable
private fun SuccessIcon(
    successColor: Color,
    successIcon: Painter,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(18.dp)
            .border(
                width = 1.dp,
                color = successColor,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = successIcon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = successColor
        )
    }
}

/**
 * The previews show the bar at 0, 0.5 and 1 in the encore theme, at 1 both with and without the
 * success icon.
 */
@Preview
@Composable
private fun Preview_EDSAppLinearProgressIndicator_0() {
    EDSAppTheme(encore) {
        EDSAppLinearProgressIndicator(progress = 0.0f)
    }
}

@Preview
@Composable
private fun Preview_EDSAppLinearProgressIndicator_50() {
    EDSAppTheme(encore) {
        EDSAppLinearProgressIndicator(progress = 0.5f)
    }
}

@Preview
@Composable
private fun Preview_EDSAppLinearProgressIndicator_not_sucessColor_100() {
    EDSAppTheme(encore) {
        EDSAppLinearProgressIndicator(
            progress = 1f,
            changeColorOnSuccess = false
        )
    }
}

@Preview
@Composable
private fun Preview_EDSAppLinearProgressIndicator_success_100() {
    EDSAppTheme(encore) {
        EDSAppLinearProgressIndicator(progress = 1f)
    }
}

/**
 * Example: progress 1f, changeColorOnSuccess true and a non-null icon give true; any one of them
 * failing gives false.
 */
private fun evaluateIconVisibility(
    progress: Float,
    changeColorOnSuccess: Boolean,
    successIcon: Painter?
): Boolean = changeColorOnSuccess && successIcon != null && progress >= 1f
