/*
 * Renders a scrollable pattern-library section that shows the app's gradient colour tokens as
 * square swatches, twice: once under the surrounding colour scheme and once inside
 * EDSAppForceColorScheme(encore). GradientTextSection reads every colour from LocalColors while it
 * composes, so the same code gives different swatches depending on the scheme around it.
 * GradientBox turns each colour list into a clipped 100dp box with a diagonal linear gradient.
 */
package com.dravirix.moa.android.core.ui.patternlibrary.gradient

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.android.core.ui.composables.spacer.VerticalSpacer
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.patternlibrary.EDSAppPatternSection
import com.dravirix.moa.android.core.ui.theme.EDSAppForceColorScheme
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.color.encore
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens
import com.dravirix.moa.android.core.ui.theme.typography.LocalTextStyles

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun EDSAppPatternLibraryGradientView(modifier: Modifier = Modifier) {
    // verticalScroll is chained onto the caller's modifier, so the caller's modifiers are kept and
    // the swatch groups can scroll when they are taller than the screen.
    EDSAppPatternSection(
        key = "gradient_test",
        title = "Gradient Test",
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        GradientTextSection("default")
        VerticalSpacer(LocalDimens.current.container.gap.md)
        // GradientTextSection resolves its colours inside this block, so the scheme set up here
        // decides every colour in the second group.
        EDSAppForceColorScheme(encore) {
            GradientTextSection("encore")
        }
    }
}

/**
 * The colours arrive as an ImmutableList so Compose can treat the parameter as stable.
 */
@Composable
private fun GradientBox(colors: ImmutableList<Color>) {
    // Clip comes before background, so the gradient is painted only inside the sm shape.
    // Offset.Infinite is resolved against the box size, so for a 100dp box the gradient starts at
    // its bottom-right corner.
    Box(
        modifier = Modifier
            .clip(shape = LocalShapes.current.sm)
            .size(100.dp)
            .background(
                // Gradient runs from the far corner back to the origin
                brush = Brush.linearGradient(
                    colors = colors,
                    start = Offset.Infinite,
                    end = Offset.Zero
                )
            )
    )
}

@Composable
private fun GradientTextSection(title: String) {
    Column {
        EDSAppText(
            text = title,
            style = LocalTextStyles.current.paragraph.default.medium
        )
        // FlowRow moves swatches onto a new line when the width runs out, using the md gap both
        // across and between rows.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.md),
            verticalArrangement = Arrangement.spacedBy(LocalDimens.current.container.gap.md),
        ) {
            GradientBox(
                colors = persistentListOf(
                    LocalColors.current.cluster.gradient.cosmosStart,
                    LocalColors.current.cluster.gradient.cosmosEnd,
                )
            )
            GradientBox(
                colors = persistentListOf(
                    LocalColors.current.cluster.gradient.zenStart,
                    LocalColors.current.cluster.gradient.zenEnd,
                )
            )
            GradientBox(
                colors = persistentListOf(
                    LocalColors.current.cluster.gradient.echoStart,
                    LocalColors.current.cluster.gradient.echoEnd,
                )
            )
            // No stop positions are given, so the three corporate colours are spread evenly at 0,
            // 0.5 and 1 along the diagonal.
            GradientBox(
                colors = persistentListOf(
                    LocalColors.current.gradient.corporate.zero,
                    LocalColors.current.gradient.corporate.fifty,
                    LocalColors.current.gradient.corporate.hundred,
                )
            )
        }
    }
}

/**
 * The preview renders the section inside EDSAppTheme with the default modifier.
 */
@Preview
@Composable
private fun Preview_EDSAppPatternLibraryGradientView() {
    EDSAppTheme {
        EDSAppPatternLibraryGradientView()
    }
}
