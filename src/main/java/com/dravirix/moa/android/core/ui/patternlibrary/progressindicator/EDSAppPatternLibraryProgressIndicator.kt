/*
 * Shows every variant of the linear progress indicator in a scrollable column, for a design
 * pattern library. The variants are static and animating versions of three states: in progress,
 * completed without success styling, and completed with success. One looping value from
 * rememberLoopingProgress drives all three animating rows, so they fill and restart in step. A
 * preview renders the screen inside the app theme.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.progressindicator

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.android.core.ui.composables.progressindicator.EDSAppLinearProgressIndicator
import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.localDimens
import com.dravirix.moa.android.core.ui.theme.typography.localTextStyles

@Composable
fun EDSAppPatternLibraryProgressIndicator(
    modifier: Modifier = Modifier,
) {
    // One value is shared by the three animating rows, so they stay in step. The returned Float is
    // read in this function's scope, so each animation frame recomposes the whole column.
    val animatedProgress = rememberLoopingProgress()

    // The vertical scroll lets all six labelled rows stay reachable when the screen is shorter
    // than the content.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every row sits inside one pattern section. The same label, indicator and spacer sequence
        // repeats for each variant.
        EDSAppPatternSection("ProgressSection", "Progress", Modifier.fillMaxWidth()) {

            EDSAppText(
                text = "Progress Indicator (Static)",
                style = localTextStyles.current.label.emphasize.medium,
                modifier = Modifier.padding(bottom = localDimens.current.container.padding.xxs)
            )
            // A fixed 0.5f shows a half-filled bar, with no animation.
            EDSAppLinearProgressIndicator(modifier = Modifier.fillMaxWidth(), progress = 0.5f)
            VerticalSpacer(spacing = localDimens.current.container.gap.md)

            EDSAppText(
                text = "Progress Indicator (Animating)",
                style = localTextStyles.current.label.emphasize.medium,
                modifier = Modifier.padding(bottom = localDimens.current.container.padding.xxs)
            )
            EDSAppLinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                progress = animatedProgress
            )
            VerticalSpacer(spacing = localDimens.current.container.gap.md)

            EDSAppText(
                text = "Completed Without Success (Static)",
                style = localTextStyles.current.label.emphasize.medium,
                modifier = Modifier.padding(bottom = localDimens.current.container.padding.xxs)
            )
            // A full bar with changeColorOnSuccess set to false and successIcon set to null turns
            // off success styling. The success rows below leave these two parameters at the
            // indicator's defaults instead.
            EDSAppLinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                progress = 1.0f,
                changeColorOnSuccess = false,
                successIcon = null
            )
            VerticalSpacer(spacing = localDimens.current.container.gap.md)

            EDSAppText(
                text = "Completed Without Success (Animating)",
                style = localTextStyles.current.label.emphasize.medium,
                modifier = Modifier.padding(bottom = localDimens.current.container.padding.xxs)
            )
            // Because the animated value climbs toward 1 only late in each cycle, the completed
            // look without success styling shows briefly before the loop restarts at 0.
            EDSAppLinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                progress = animatedProgress,
                changeColorOnSuccess = false,
                successIcon = null
            )
            VerticalSpacer(spacing = localDimens.current.container.gap.md)

            EDSAppText(
                text = "Completed With Success (Static)",
                style = localTextStyles.current.label.emphasize.medium,
                modifier = Modifier.padding(bottom = localDimens.current.container.padding.xxs)
            )
            EDSAppLinearProgressIndicator(modifier = Modifier.fillMaxWidth(), progress = 1.0f)
            VerticalSpacer(spacing = localDimens.current.container.gap.md)

            EDSAppText(
                text = "Completed With Success (Animating)",
                style = localTextStyles.current.label.emphasize.medium,
                modifier = Modifier.padding(bottom = localDimens.current.container.padding.xxs)
            )
            // Here the same looping value uses the default success parameters, so the success
            // state appears only near the end of each cycle.
            EDSAppLinearProgressIndicator(modifier = Modifier.fillMaxWidth(), progress = animatedProgress)
        }
    }
}

// Progress value that runs linearly from 0 to 1 and restarts endlessly.
@Composable
private fun rememberLoopingProgress(durationMillis: Int = 4000): Float {
    // The labels name the transition and its value for animation inspection tools. They do not
    // change behaviour.
    val transition = rememberInfiniteTransition(label = "progressIndicatorLoop")
    // With the default 4000 ms and LinearEasing, the value is 0.25 at 1000 ms and 0.75 at 3000 ms.
    // RepeatMode.Restart then jumps back to 0 rather than running down in reverse.
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "progressIndicatorValue"
    )
    // The delegated property is unwrapped to a plain Float, so callers get the current frame's
    // value and not a State object.
    return progress
}

@Preview(showBackground = true)
@Composable
private fun Preview_EDSAppPatternLibraryPatternLibraryScreen() {
    // The screen is wrapped in EDSAppTheme because its text styles and spacing come from
    // localTextStyles and localDimens.
    EDSAppTheme {
        EDSAppPatternLibraryProgressIndicator()
    }
}
