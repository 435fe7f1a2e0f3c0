/*
 * Groups five typescale sets into one bundle of text styles, shares that bundle through a
 * composition local, and previews one typography's sizes. In the preview, Preview_AppTypographies
 * calls TypographyPreview, which prints a header and then one outlined card per size through
 * AppTypographyPreviewItem. Each card reads dimensions, colors and shapes from the theme's locals,
 * so it has to run inside EDSAppTheme.
 */
package com.dravirix.moa.android.core.ui.theme.typography

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.composables.text.EDSAppText
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme
import com.dravirix.moa.android.core.ui.theme.LocalShapes
import com.dravirix.moa.android.core.ui.theme.tokens.color.LocalColors
import com.dravirix.moa.android.core.ui.theme.tokens.dimension.LocalDimens

/**
 * Holds one typescale set per text role. Callers pick a role, then a variant, then a size, as in
 * display.emphasize.medium or title.default.
 */
data class EDSAppTextStyles(
    val display: EDSAppTypescaleTypography,
    val title: EDSAppTypescaleTypography,
    val paragraph: EDSAppTypescaleTypography,
    val label: EDSAppTypescaleTypography,
    val subtitle: EDSAppTypescaleTypography
)

/**
 * staticCompositionLocalOf suits a value that rarely changes: replacing it recomposes the whole
 * subtree under the provider rather than tracking individual readers. Without a provider, readers
 * get dravirixTextStyles.
 */
val LocalTextStyles = staticCompositionLocalOf { dravirixTextStyles }

/** Other name of the local above, as most composables import it. */
@JvmField
val localTextStyles = LocalTextStyles

/**
 * The header takes the theme's display style, not the typography being shown, so it looks the same
 * in every preview. Its own EDSAppTheme sits inside the caller's, and this inner theme supplies
 * the locals the cards read.
 */
@Composable
private fun TypographyPreview(
    appTypographyLabel: String,
    edsAppTypography: EDSAppTypography,
    modifier: Modifier = Modifier,
) {
    EDSAppTheme {
        Column(modifier) {
            EDSAppText(
                text = appTypographyLabel,
                style = LocalTextStyles.current.display.emphasize.medium,
            )
            // The seven items are listed from xxSmall to xxLarge, so the stacked cards read as a
            // growing scale.
            AppTypographyPreviewItem("xxSmall", edsAppTypography.xxSmall)
            AppTypographyPreviewItem("xSmall", edsAppTypography.xSmall)
            AppTypographyPreviewItem("small", edsAppTypography.small)
            AppTypographyPreviewItem("medium", edsAppTypography.medium)
            AppTypographyPreviewItem("large", edsAppTypography.large)
            AppTypographyPreviewItem("xLarge", edsAppTypography.xLarge)
            AppTypographyPreviewItem("xxLarge", edsAppTypography.xxLarge)
        }
    }
}

@Composable
private fun AppTypographyPreviewItem(label: String, textStyle: TextStyle) {
    // Only vertical padding is set, to space the stacked cards. A horizontal value of zero keeps
    // them flush with the column's edges.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = 0.dp,
            vertical = LocalDimens.current.container.padding.xxs,
        )
    val border = BorderStroke(
        width = LocalDimens.current.container.border.xs,
        color = LocalColors.current.container.border.primary,
    )
    // Outlined colors, together with the explicit border below, give a plain Card the outlined
    // look.
    val colors = CardDefaults.outlinedCardColors()
    Card(
        modifier = modifier,
        shape = LocalShapes.current.xs,
        colors = colors,
        border = border,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = LocalDimens.current.container.padding.md)
        ) {
            // The label and the metrics line use fixed styles, not theme styles, so they look the
            // same whatever typography is previewed.
            EDSAppText(
                modifier = Modifier.fillMaxWidth(),
                text = label,
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
                    lineHeight = 36.sp,
                ),
            )
            // The text is built from the toString of TextUnit and FontWeight. A style that leaves
            // these unset shows "Unspecified" for size and line height, and "null" for weight.
            EDSAppText(
                modifier = Modifier,
                text = "Size: ${textStyle.fontSize}, Line height: ${textStyle.lineHeight}, Weight: ${textStyle.fontWeight}",
                style = TextStyle(
                    color = Color(0xFF5E5E5E),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
                    lineHeight = 24.sp,
                ),
            )
            // The sample text is set in the style under test. The newline and digits show a second
            // line, so the line height and the numerals can be checked.
            EDSAppText(
                modifier = Modifier.padding(
                    top = LocalDimens.current.container.padding.xxs,
                ),
                style = textStyle,
                text = "We ignite opportunity by setting the world in motion.\n0123456789",
            )
        }
    }
}

/**
 * Previews only the default title typography. The label shows how the header style renders a
 * currency sign, an accented letter and a digit.
 */
@Composable
@Preview
private fun Preview_AppTypographies() {
    EDSAppTheme {
        TypographyPreview(
            edsAppTypography = dravirixTextStyles.title.default,
            appTypographyLabel = "A£è1"
        )
    }
}
