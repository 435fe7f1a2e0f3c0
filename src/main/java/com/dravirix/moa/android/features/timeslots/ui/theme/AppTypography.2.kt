package com.dravirix.moa.android.features.timeslots.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.dravirix.moa.android.features.timeslots.R
import com.dravirix.moa.android.features.timeslots.ui.composables.text.DravirixText

/**
 * These base styles set only weight and family. Size and line height are left to the scales built
 * on them.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
private val paragraphBaseTextStyle = TextStyle(
    fontWeight = FontWeight.W400,
    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
)

@Deprecated("Replace With DRAVIRIX.Arc implementation")
private val paragraphHighlightBaseTextStyle = TextStyle(
    fontWeight = FontWeight.W800,
    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
)

@Deprecated("Replace With DRAVIRIX.Arc implementation")
private val labelBaseTextStyle = TextStyle(
    fontWeight = FontWeight.W600,
    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
)

/**
 * Same weight as labelBaseTextStyle. Only the family differs, using the condensed font.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
private val labelCondensedBaseTextStyle = TextStyle(
    fontWeight = FontWeight.W600,
    fontFamily = FontFamily(Font(R.font.roboto_condensed_variable_font)),
)

@Deprecated("Replace With DRAVIRIX.Arc implementation")
private val headingBaseTextStyle = TextStyle(
    fontWeight = FontWeight.W700,
    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
)

/**
 * Display shares heading's W700 weight but uses the condensed family.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
private val displayBaseTextStyle = TextStyle(
    fontWeight = FontWeight.W700,
    fontFamily = FontFamily(Font(R.font.roboto_condensed_variable_font)),
)

/**
 * A static local makes every reader below a provider recompose when the provided value changes,
 * not only those that read it. Without a provider, readers get a default Typographies().
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
val LocalTypographies = staticCompositionLocalOf { Typographies() }

@Composable
@Deprecated("Replace With DRAVIRIX.Arc implementation")
internal fun TypographyPreview(
    appTypographyLabel: String,
    baseStyle: TextStyle,
    appTypography: AppTypography,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DravirixText(style = LocalTypographies.current.heading.medium, text = appTypographyLabel)
        // fontWeight is nullable, so a base style with no weight prints "FontWeight: null". With
        // paragraphBaseTextStyle it prints "FontWeight: 400".
        DravirixText(style = LocalTypographies.current.paragraph.small, text = "FontWeight: ${baseStyle.fontWeight?.weight}")
        AppTypographyPreviewItem(label = "xxxSmall", textStyle = appTypography.xxxSmall)
        AppTypographyPreviewItem(label = "xxSmall", textStyle = appTypography.xxSmall)
        AppTypographyPreviewItem(label = "xSmall", textStyle = appTypography.small)
        AppTypographyPreviewItem(label = "small", textStyle = appTypography.small)
        AppTypographyPreviewItem(label = "medium", textStyle = appTypography.medium)
        AppTypographyPreviewItem(label = "large", textStyle = appTypography.large)
        AppTypographyPreviewItem(label = "xLarge", textStyle = appTypography.xLarge)
        AppTypographyPreviewItem(label = "xxLarge", textStyle = appTypography.xxLarge)
        AppTypographyPreviewItem(label = "xxxLarge", textStyle = appTypography.xxxLarge)
    }
}

@Composable
private fun AppTypographyPreviewItem(label: String, textStyle: TextStyle) {
    // The vertical s8 padding on each card spaces the stacked items in the column.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = LocalSpacing.current.s8),
        shape = LocalShapes.current.one,
        colors = CardDefaults.outlinedCardColors(),
        border = BorderStroke(LocalSpacing.current.s1, LocalColors.current.border.container.alternateDefault)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalSpacing.current.s16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label and size lines use fixed styles, not the theme, so they look the same
            // whichever typography scale is being previewed.
            DravirixText(
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
                    lineHeight = 36.sp,
                ),
                text = label,
                modifier = Modifier.fillMaxWidth(),
            )
            // Prints the raw TextUnit values of the style under test, e.g. a 16.sp size reads
            // "16.0.sp". A style with no size or line height shows them as unspecified.
            DravirixText(
                text = "Size: ${textStyle.fontSize}, Line height: ${textStyle.lineHeight}",
                style = TextStyle(
                    color = Color(0xFF5E5E5E),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
                    lineHeight = 24.sp,
                ),
                modifier = Modifier,
            )
            // Only this line uses the style under test. The digits show numeral shapes next to the
            // sentence.
            DravirixText(
                text = "We ignite opportunity by setting the world in motion.\n0123456789",
                style = textStyle,
                modifier = Modifier.padding(top = LocalSpacing.current.s8),
            )
        }
    }
}

/**
 * showBackground draws a background behind the preview so the outlined cards stay visible.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_AppTypographies() {
    DravirixAppDesignTheme {
        TypographyPreview(
            appTypographyLabel = "AppTypographies",
            baseStyle = paragraphBaseTextStyle,
            appTypography = AppTypographies(),
        )
    }
}
