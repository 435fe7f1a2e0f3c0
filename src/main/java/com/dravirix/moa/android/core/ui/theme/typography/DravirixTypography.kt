/*
 * Builds the app's full set of text styles from a few shared tables. Size and line-height
 * primitives are turned into sp and grouped with weights and tracking into one typescale. Each of
 * five text families (display, title, paragraph, label, subtitle) then maps that scale onto eight
 * fixed slots as Compose TextStyle values. The withFontStyle extension derives each family's
 * emphasized variant by swapping only weight and font family, and dravirixTextStyles is the one
 * public result. Each value is declared below the ones it reads, which matches the order in which
 * Kotlin initializes a file's top-level properties.
 */
package com.dravirix.moa.android.core.ui.theme.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.dravirix.moa.android.core.ui.R
import com.dravirix.moa.android.core.ui.theme.primitives.EDSAppSizePrimitives

/**
 * Font families
 */
private val robotoDefaultFontFamily = FontFamily(Font(resId = R.font.roboto_variable_font))
/**
 * Each family wraps one variable font resource. Only the display styles use the condensed family;
 * every other family uses default Roboto, which is also the fallback fontFamily of withFontStyle.
 * Any call that omits fontFamily therefore switches the receiver's slots to default Roboto, even
 * if they started condensed. In the tables below, .value.sp takes each primitive's number and
 * reads it as sp, so the size and line-height scales follow any change to those primitives.
 */
private val robotoCondensedFontFamily =
    FontFamily(Font(resId = R.font.roboto_condensed_variable_font))

// Font sizes
private val typescaleSize = TypescaleSize(
        display = EDSAppTypescale.Size.Display(
                xxl = EDSAppSizePrimitives.s40.value.sp,
                xl = EDSAppSizePrimitives.s36.value.sp,
                lg = EDSAppSizePrimitives.s32.value.sp,
                md = EDSAppSizePrimitives.s28.value.sp,
                sm = EDSAppSizePrimitives.s24.value.sp,
        ),
        title = EDSAppTypescale.Size.Title(
                xxl = EDSAppSizePrimitives.s40.value.sp,
                xl = EDSAppSizePrimitives.s36.value.sp,
                lg = EDSAppSizePrimitives.s32.value.sp,
                md = EDSAppSizePrimitives.s28.value.sp,
                sm = EDSAppSizePrimitives.s24.value.sp,
                xs = EDSAppSizePrimitives.s20.value.sp,
                xxs = EDSAppSizePrimitives.s16.value.sp,
                xxxs = EDSAppSizePrimitives.s14.value.sp
        ),
        subtitle = EDSAppTypescale.Size.Subtitle(
                lg = EDSAppSizePrimitives.s20.value.sp,
                md = EDSAppSizePrimitives.s16.value.sp,
                sm = EDSAppSizePrimitives.s14.value.sp
        ),
        paragraph = EDSAppTypescale.Size.Paragraph(
                lg = EDSAppSizePrimitives.s18.value.sp,
                md = EDSAppSizePrimitives.s16.value.sp,
                sm = EDSAppSizePrimitives.s14.value.sp,
                xs = EDSAppSizePrimitives.s12.value.sp,
                xxs = EDSAppSizePrimitives.s10.value.sp
        ),
        label = EDSAppTypescale.Size.Label(
                xl = EDSAppSizePrimitives.s18.value.sp,
                lg = EDSAppSizePrimitives.s16.value.sp,
                md = EDSAppSizePrimitives.s14.value.sp,
                sm = EDSAppSizePrimitives.s12.value.sp,
                xs = EDSAppSizePrimitives.s10.value.sp
        )
)

// Line heights
private val typescaleLine = TypescaleLine(
        display = EDSAppTypescale.Line.Display(
                xxl = EDSAppSizePrimitives.s44.value.sp,
                xl = EDSAppSizePrimitives.s40.value.sp,
                lg = EDSAppSizePrimitives.s36.value.sp,
                md = EDSAppSizePrimitives.s32.value.sp,
                sm = EDSAppSizePrimitives.s28.value.sp,
        ),
        title = EDSAppTypescale.Line.Title(
                xxl = EDSAppSizePrimitives.s48.value.sp,
                xl = EDSAppSizePrimitives.s44.value.sp,
                lg = EDSAppSizePrimitives.s40.value.sp,
                md = EDSAppSizePrimitives.s32.value.sp,
                sm = EDSAppSizePrimitives.s28.value.sp,
                xs = EDSAppSizePrimitives.s28.value.sp,
                xxs = EDSAppSizePrimitives.s24.value.sp,
                xxxs = EDSAppSizePrimitives.s20.value.sp
        ),
        subtitle = EDSAppTypescale.Line.Subtitle(
                lg = EDSAppSizePrimitives.s28.value.sp,
                md = EDSAppSizePrimitives.s24.value.sp,
                sm = EDSAppSizePrimitives.s20.value.sp
        ),
        paragraph = EDSAppTypescale.Line.Paragraph(
                lg = EDSAppSizePrimitives.s28.value.sp,
                md = EDSAppSizePrimitives.s24.value.sp,
                sm = EDSAppSizePrimitives.s20.value.sp,
                xs = EDSAppSizePrimitives.s16.value.sp,
                xxs = EDSAppSizePrimitives.s14.value.sp
        ),
        label = EDSAppTypescale.Line.Label(
                xl = EDSAppSizePrimitives.s20.value.sp,
                lg = EDSAppSizePrimitives.s18.value.sp,
                md = EDSAppSizePrimitives.s16.value.sp,
                sm = EDSAppSizePrimitives.s14.value.sp,
                xs = EDSAppSizePrimitives.s12.value.sp,
        )
)

// Font weights
private val typescaleWeight = TypescaleWeight(
        regular = FontWeight.W400,
        medium = FontWeight.W500,
        semiBold = FontWeight.W600,
        bold = FontWeight.W700
)

// Font tracking
private val typescaleTracking = TypescaleTracking(
        tighter = (-0.05).sp,
        tight = (-0.03).sp,
        normal = 0.sp,
        wide = 0.03.sp,
        wider = 0.05.sp,
        widest = 0.1.sp,
)

/**
 * Dravirix Typescale Definition
 */
private val dravirixTypescale = Typescale(
        size = typescaleSize,
        line = typescaleLine,
        weight = typescaleWeight,
        tracking = typescaleTracking,
)

/**
 * Display maps its five steps onto eight slots. xxLarge through medium read xxl through md one to
 * one, while small, xSmall, xxSmall and xxxSmall all read the sm step (size s24, line s28), so an
 * edit to display.sm moves four slots at once. Each display line height is one primitive step
 * above its size; for example, xxl uses size s40 with line s44. Every slot is bold and condensed.
 * Both display variants in dravirixTextStyles end up with exactly these values, because
 * withFontStyle is called with the same weight and family.
 */
private val defaultDisplayTypography = EDSAppTypography(
        xxLarge = TextStyle(
                fontSize = dravirixTypescale.size.display.xxl,
                fontWeight = dravirixTypescale.weight.bold,
                fontFamily = robotoCondensedFontFamily,
                lineHeight = dravirixTypescale.line.display.xxl
        ),
        xLarge = TextStyle(
                fontSize = dravirixTypescale.size.display.xl,
                fontWeight = dravirixTypescale.weight.bold,
                fontFamily = robotoCondensedFontFamily,
                lineHeight = dravirixTypescale.line.display.xl
        ),
        large = TextStyle(
                fontSize = dravirixTypescale.size.display.lg,
                fontWeight = dravirixTypescale.weight.bold,
                fontFamily = robotoCondensedFontFamily,
                lineHeight = dravirixTypescale.line.display.lg
        ),
        medium = TextStyle(
                fontSize = dravirixTypescale.size.display.md,
                fontWeight = dravirixTypescale.weight.bold,
                fontFamily = robotoCondensedFontFamily,
                lineHeight = dravirixTypescale.line.display.md
        ),
        small = TextStyle(
                fontSize = dravirixTypescale.size.display.sm,
                fontWeight = dravirixTypescale.weight.bold,
                fontFamily = robotoCondensedFontFamily,
                lineHeight = dravirixTypescale.line.display.sm
        ),
        xSmall = TextStyle(
                fontSize = dravirixTypescale.size.display.sm,
                fontWeight = dravirixTypescale.weight.bold,
                fontFamily = robotoCondensedFontFamily,
                lineHeight = dravirixTypescale.line.display.sm
        ),
        xxSmall = TextStyle(
                fontSize = dravirixTypescale.size.display.sm,
                fontWeight = dravirixTypescale.weight.bold,
                fontFamily = robotoCondensedFontFamily,
                lineHeight = dravirixTypescale.line.display.sm
        ),
        xxxSmall = TextStyle(
                fontSize = dravirixTypescale.size.display.sm,
                fontWeight = dravirixTypescale.weight.bold,
                fontFamily = robotoCondensedFontFamily,
                lineHeight = dravirixTypescale.line.display.sm
        ),
)

/**
 * Title is the only family with a distinct step for every slot, from xxl for xxLarge down to xxxs
 * for xxxSmall, so each slot can be changed on its own. Its sizes read the same primitives as
 * display for xxl through sm, but the line heights differ above sm. Title xxLarge is size s40 with
 * line s48, while display xxLarge is s40 with s44. The xs step pairs size s20 with line s28, the
 * same line as sm, so small and xSmall share a line height despite different sizes. Every slot is
 * regular weight in default Roboto.
 */
private val defaultTitleTypography = EDSAppTypography(
        xxLarge = TextStyle(
                fontSize = dravirixTypescale.size.title.xxl,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.title.xxl,
        ),
        xLarge = TextStyle(
                fontSize = dravirixTypescale.size.title.xl,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.title.xl,
        ),
        large = TextStyle(
                fontSize = dravirixTypescale.size.title.lg,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.title.lg,
        ),
        medium = TextStyle(
                fontSize = dravirixTypescale.size.title.md,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.title.md,
        ),
        small = TextStyle(
                fontSize = dravirixTypescale.size.title.sm,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.title.sm,
        ),
        xSmall = TextStyle(
                fontSize = dravirixTypescale.size.title.xs,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.title.xs,
        ),
        xxSmall = TextStyle(
                fontSize = dravirixTypescale.size.title.xxs,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.title.xxs,
        ),
        xxxSmall = TextStyle(
                fontSize = dravirixTypescale.size.title.xxxs,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.title.xxxs,
        ),
)

/**
 * Paragraph maps five steps onto eight slots. xxLarge, xLarge and large all read lg (size s18,
 * line s28), and medium reads md (s16, s24). Small reads sm (s14, s20), xSmall reads xs (s12,
 * s16), and xxSmall and xxxSmall both read xxs (s10, s14). An edit to paragraph.lg therefore
 * changes three slots, and one to paragraph.xxs changes two. Every slot is regular weight in
 * default Roboto. Only emphasize in dravirixTextStyles changes the weight, to bold, for all eight
 * slots.
 */
private val defaultParagraphTextStyle = EDSAppTypography(
        xxLarge = TextStyle(
                fontSize = dravirixTypescale.size.paragraph.lg,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.paragraph.lg
        ),
        xLarge = TextStyle(
                fontSize = dravirixTypescale.size.paragraph.lg,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.paragraph.lg
        ),
        large = TextStyle(
                fontSize = dravirixTypescale.size.paragraph.lg,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.paragraph.lg
        ),
        medium = TextStyle(
                fontSize = dravirixTypescale.size.paragraph.md,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.paragraph.md
        ),
        small = TextStyle(
                fontSize = dravirixTypescale.size.paragraph.sm,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.paragraph.sm
        ),
        xSmall = TextStyle(
                fontSize = dravirixTypescale.size.paragraph.xs,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.paragraph.xs
        ),
        xxSmall = TextStyle(
                fontSize = dravirixTypescale.size.paragraph.xxs,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.paragraph.xxs
        ),
        xxxSmall = TextStyle(
                fontSize = dravirixTypescale.size.paragraph.xxs,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.paragraph.xxs
        ),
)

/**
 * The label scale defines five steps (xl to xs), mapped onto eight slots. xxLarge reads the xl
 * step (size s18, line s20), the same values as xLarge. xLarge reads xl (size s18, line s20).
 * xSmall, xxSmall and xxxSmall all share the xs step (size s10, line s12). An edit to label.xl
 * affects both xxLarge and xLarge, and an edit to label.xs affects three slots.
 */
private val defaultLabelTextStyle = EDSAppTypography(
        xxLarge = TextStyle(
                fontSize = dravirixTypescale.size.label.xl,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.label.xl
        ),
        xLarge = TextStyle(
                fontSize = dravirixTypescale.size.label.xl,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.label.xl
        ),
        large = TextStyle(
                fontSize = dravirixTypescale.size.label.lg,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.label.lg
        ),
        medium = TextStyle(
                fontSize = dravirixTypescale.size.label.md,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.label.md
        ),
        small = TextStyle(
                fontSize = dravirixTypescale.size.label.sm,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.label.sm
        ),
        xSmall = TextStyle(
                fontSize = dravirixTypescale.size.label.xs,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.label.xs
        ),
        xxSmall = TextStyle(
                fontSize = dravirixTypescale.size.label.xs,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.label.xs
        ),
        xxxSmall = TextStyle(
                fontSize = dravirixTypescale.size.label.xs,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.label.xs
        ),
)

/**
 * Subtitle has only three steps. xxLarge, xLarge and large read lg (size s20, line s28), medium
 * reads md (s16, s24), and small through xxxSmall read sm (s14, s20). An edit to subtitle.sm
 * therefore changes four slots, and one to subtitle.lg changes three. Every slot is regular weight
 * in default Roboto. dravirixTextStyles passes this same value as both default and emphasize, so
 * regular weight is also what subtitle's emphasize variant shows.
 */
private val defaultSubtitleTextStyle = EDSAppTypography(
        xxLarge = TextStyle(
                fontSize = dravirixTypescale.size.subtitle.lg,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.subtitle.lg
        ),
        xLarge = TextStyle(
                fontSize = dravirixTypescale.size.subtitle.lg,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.subtitle.lg
        ),
        large = TextStyle(
                fontSize = dravirixTypescale.size.subtitle.lg,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.subtitle.lg
        ),
        medium = TextStyle(
                fontSize = dravirixTypescale.size.subtitle.md,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.subtitle.md
        ),
        small = TextStyle(
                fontSize = dravirixTypescale.size.subtitle.sm,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.subtitle.sm
        ),
        xSmall = TextStyle(
                fontSize = dravirixTypescale.size.subtitle.sm,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.subtitle.sm
        ),
        xxSmall = TextStyle(
                fontSize = dravirixTypescale.size.subtitle.sm,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.subtitle.sm
        ),
        xxxSmall = TextStyle(
                fontSize = dravirixTypescale.size.subtitle.sm,
                fontWeight = dravirixTypescale.weight.regular,
                fontFamily = robotoDefaultFontFamily,
                lineHeight = dravirixTypescale.line.subtitle.sm
        ),
)

/**
 * Returns a copy of the receiver in which each of the eight slots keeps its own fontSize and
 * lineHeight, and only fontWeight and fontFamily are replaced. This keeps the size and line scale
 * shared between a family's default and emphasized variants. fontFamily falls back to default
 * Roboto, so a condensed base such as display must pass robotoCondensedFontFamily again or lose
 * it. For example, title medium (size s28, line s32, W400) called with weight bold becomes s28,
 * s32, W700 in default Roboto.
 */
private fun EDSAppTypography.withFontStyle(
        weight: FontWeight,
        fontFamily: FontFamily = robotoDefaultFontFamily
) = copy(
        xxLarge = xxLarge.copy(fontWeight = weight, fontFamily = fontFamily),
        xLarge = xLarge.copy(fontWeight = weight, fontFamily = fontFamily),
        large = large.copy(fontWeight = weight, fontFamily = fontFamily),
        medium = medium.copy(fontWeight = weight, fontFamily = fontFamily),
        small = small.copy(fontWeight = weight, fontFamily = fontFamily),
        xSmall = xSmall.copy(fontWeight = weight, fontFamily = fontFamily),
        xxSmall = xxSmall.copy(fontWeight = weight, fontFamily = fontFamily),
        xxxSmall = xxxSmall.copy(fontWeight = weight, fontFamily = fontFamily),
)

/**
 * Public entry point that pairs each family's base typography with an emphasized one. Title and
 * paragraph emphasize in bold (W700), and label emphasizes in medium (W500), all in default
 * Roboto. For example, label emphasize small is size s12, line s14 at W500, while label default
 * small is the same size and line at W400. Display calls withFontStyle for both variants with the
 * bold weight and condensed family its base already has, so its default and emphasize carry
 * identical values. Subtitle uses the very same object for both variants.
 */
val dravirixTextStyles = EDSAppTextStyles(
        display = EDSAppTypescaleTypography(
                default = defaultDisplayTypography.withFontStyle(
                        weight = dravirixTypescale.weight.bold,
                        fontFamily = robotoCondensedFontFamily
                ),
                emphasize = defaultDisplayTypography.withFontStyle(
                        weight = dravirixTypescale.weight.bold,
                        fontFamily = robotoCondensedFontFamily
                ),
        ),
        title = EDSAppTypescaleTypography(
                default = defaultTitleTypography,
                emphasize = defaultTitleTypography.withFontStyle(dravirixTypescale.weight.bold)
        ),
        paragraph = EDSAppTypescaleTypography(
                default = defaultParagraphTextStyle,
                emphasize = defaultParagraphTextStyle.withFontStyle(dravirixTypescale.weight.bold),
        ),
        label = EDSAppTypescaleTypography(
                default = defaultLabelTextStyle,
                emphasize = defaultLabelTextStyle.withFontStyle(dravirixTypescale.weight.medium),
        ),
        subtitle = EDSAppTypescaleTypography(
                default = defaultSubtitleTextStyle,
                emphasize = defaultSubtitleTextStyle,
        )
)
