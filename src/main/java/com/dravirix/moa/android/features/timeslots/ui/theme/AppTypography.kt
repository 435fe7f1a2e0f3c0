/*
 * Defines the type scales that text in this theme is drawn with, plus previews that render them.
 * AppTypographies copies one base style into nine steps, each with a fixed font size and line
 * height. Typographies builds six such scales, one from each private base style. LocalTypographies
 * hands a default Typographies to the composition tree. The previews draw each step in an outlined
 * card and read spacing, shapes and colors from other composition locals, always inside
 * DravirixAppDesignTheme.
 */
package com.dravirix.moa.android.features.timeslots.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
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
 * Nine TextStyle steps, declared from smallest to largest, each a complete style so callers can
 * pass it straight to text. As a data class, two scales built from equal base styles compare
 * equal.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
data class AppTypography(
    val xxxSmall: TextStyle,
    val xxSmall: TextStyle,
    val xSmall: TextStyle,
    val small: TextStyle,
    val medium: TextStyle,
    val large: TextStyle,
    val xLarge: TextStyle,
    val xxLarge: TextStyle,
    val xxxLarge: TextStyle,
)

/**
 * Every base style sets only weight and font family. Size and line height are left unset here,
 * because AppTypographies adds them to each step.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
private val paragraphBaseTextStyle = TextStyle(
    fontWeight = FontWeight.W400,
    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
)

/**
 * Same family as the paragraph base, differing only in weight: W800 against W400.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
private val paragraphHighlightBaseTextStyle = TextStyle(
    fontWeight = FontWeight.W800,
    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
)

/**
 * The label and condensed-label bases share weight W600 and differ only in which variable font
 * resource backs the family.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
private val labelBaseTextStyle = TextStyle(
    fontWeight = FontWeight.W600,
    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
)

@Deprecated("Replace With DRAVIRIX.Arc implementation")
private val labelCondensedBaseTextStyle = TextStyle(
    fontWeight = FontWeight.W600,
    fontFamily = FontFamily(Font(R.font.roboto_condensed_variable_font)),
)

/**
 * Heading and display share weight W700 and differ only in family, as the two label bases do.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
private val headingBaseTextStyle = TextStyle(
    fontWeight = FontWeight.W700,
    fontFamily = FontFamily(Font(R.font.roboto_variable_font)),
)

@Deprecated("Replace With DRAVIRIX.Arc implementation")
private val displayBaseTextStyle = TextStyle(
    fontWeight = FontWeight.W700,
    fontFamily = FontFamily(Font(R.font.roboto_condensed_variable_font)),
)

/**
 * Being static, this local builds the default Typographies() only when no provider is present.
 * Providing a new value recomposes the whole subtree under the provider, not just the composables
 * that read it.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
val LocalTypographies = staticCompositionLocalOf { Typographies() }

/**
 * Draws a header, a weight line and one card per step. The header style comes from the current
 * LocalTypographies, not from typographyConfig. baseTextStyle is read only for its weight, so a
 * base with W400 prints "FontWeight: 400", and a null weight prints "null".
 */
@Composable
@Deprecated("Replace With DRAVIRIX.Arc implementation")
internal fun TypographyPreview(
    name: String,
    baseTextStyle: TextStyle,
    typographyConfig: AppTypography,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading heading.medium from the local keeps every section header the same size,
        // whichever scale is being shown.
        DravirixText(style = LocalTypographies.current.heading.medium, text = name)
        DravirixText(style = LocalTypographies.current.paragraph.small, text = "FontWeight: ${baseTextStyle.fontWeight?.weight}")
        // Rows run from the smallest step to the largest, and each label is passed as plain text.
        AppTypographyPreviewItem(label = "xxxSmall", textStyle = typographyConfig.xxxSmall)
        AppTypographyPreviewItem(label = "xxSmall", textStyle = typographyConfig.xxSmall)
        AppTypographyPreviewItem(label = "xSmall", textStyle = typographyConfig.small)
        AppTypographyPreviewItem(label = "small", textStyle = typographyConfig.small)
        AppTypographyPreviewItem(label = "medium", textStyle = typographyConfig.medium)
        AppTypographyPreviewItem(label = "large", textStyle = typographyConfig.large)
        AppTypographyPreviewItem(label = "xLarge", textStyle = typographyConfig.xLarge)
        AppTypographyPreviewItem(label = "xxLarge", textStyle = typographyConfig.xxLarge)
        AppTypographyPreviewItem(label = "xxxLarge", textStyle = typographyConfig.xxxLarge)
    }
}

/**
 * One card per step: a fixed-style label, a metrics line, then a sample in the given style. The
 * label and metrics styles are hard-coded so they stay the same while the sample changes.
 */
@Composable
private fun AppTypographyPreviewItem(label: String, textStyle: TextStyle) {
    // outlinedCardColors only sets the card colors, so the border is given explicitly with width
    // s1 and a color from LocalColors.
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
            // Prints the step's own TextUnits. For the medium step it shows a size of 16 sp and a
            // line height of 24 sp.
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
            // The sample is split by "\n" into a sentence and a row of digits, so the preview
            // shows both letters and numerals and how the line height spaces two lines.
            DravirixText(
                text = "We ignite opportunity by setting the world in motion.\n0123456789",
                style = textStyle,
                modifier = Modifier.padding(top = LocalSpacing.current.s8),
            )
        }
    }
}

/**
 * The scale here comes from calling AppTypographies() with its default paragraph base. By default
 * it therefore has the same values as LocalTypographies.current.paragraph.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_AppTypographies() {
    DravirixAppDesignTheme {
        TypographyPreview(
            name = "AppTypographies",
            baseTextStyle = paragraphBaseTextStyle,
            typographyConfig = AppTypographies(),
        )
    }
}

/**
 * Scrollable list of every typography style, each followed by a divider, drawn on the theme's
 * surface.
 */
@Preview
@Composable
private fun Preview_Typographies() {
    DravirixAppDesignTheme {
        Surface {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // The scales are read from the local inside the theme, so each section shows
                // whatever the theme provides. The base styles passed in are this file's private
                // ones, so the weight line reflects those bases, not the provided scale.
                TypographyPreview(
                    name = "Paragraph",
                    baseTextStyle = paragraphBaseTextStyle,
                    typographyConfig = LocalTypographies.current.paragraph,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.s16),
                )
                // A divider follows every section, the last one included, with s48 of vertical
                // padding around each.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalSpacing.current.s48),
                )
                TypographyPreview(
                    name = "Paragraph Highlight",
                    baseTextStyle = paragraphHighlightBaseTextStyle,
                    typographyConfig = LocalTypographies.current.paragraphHighlight,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.s16),
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalSpacing.current.s48),
                )
                TypographyPreview(
                    name = "Label",
                    baseTextStyle = labelBaseTextStyle,
                    typographyConfig = LocalTypographies.current.label,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.s16),
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalSpacing.current.s48),
                )
                TypographyPreview(
                    name = "Label Condensed",
                    baseTextStyle = labelCondensedBaseTextStyle,
                    typographyConfig = LocalTypographies.current.labelCondensed,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.s16),
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalSpacing.current.s48),
                )
                TypographyPreview(
                    name = "Display",
                    baseTextStyle = displayBaseTextStyle,
                    typographyConfig = LocalTypographies.current.display,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.s16),
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalSpacing.current.s48),
                )
                TypographyPreview(
                    name = "Heading",
                    baseTextStyle = headingBaseTextStyle,
                    typographyConfig = LocalTypographies.current.heading,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.s16),
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LocalSpacing.current.s48),
                )
            }
        }
    }
}

/**
 * The nine-step scale on one base style: each step sets size and line height on the base's weight
 * and family.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
fun AppTypographies(baseStyle: TextStyle = paragraphBaseTextStyle): AppTypography {
    // copy keeps the base's weight and family and replaces only size and line height. For example,
    // step(16, 24) on the heading base gives a W700 style at 16 sp with a 24 sp line height.
    fun step(size: Int, lineHeight: Int) = baseStyle.copy(fontSize = size.sp, lineHeight = lineHeight.sp)
    // Sizes rise from 10 to 32 sp and line heights from 14 to 40 sp. The gap between line height
    // and size grows from 4 sp at xxxSmall and xxSmall to 8 sp from medium upward.
    return AppTypography(
        xxxSmall = step(10, 14),
        xxSmall = step(12, 16),
        xSmall = step(13, 18),
        small = step(14, 20),
        medium = step(16, 24),
        large = step(18, 26),
        xLarge = step(20, 28),
        xxLarge = step(24, 32),
        xxxLarge = step(32, 40),
    )
}

/**
 * The theme's type scales, one per base style.
 */
@Deprecated("Replace With DRAVIRIX.Arc implementation")
data class Typographies(
    val paragraph: AppTypography = AppTypographies(paragraphBaseTextStyle),
    val paragraphHighlight: AppTypography = AppTypographies(paragraphHighlightBaseTextStyle),
    val label: AppTypography = AppTypographies(labelBaseTextStyle),
    val labelCondensed: AppTypography = AppTypographies(labelCondensedBaseTextStyle),
    val heading: AppTypography = AppTypographies(headingBaseTextStyle),
    val display: AppTypography = AppTypographies(displayBaseTextStyle),
)

/** Other name of [LocalTypographies], as some composables import it. */
@JvmField
val localTypographies = LocalTypographies
