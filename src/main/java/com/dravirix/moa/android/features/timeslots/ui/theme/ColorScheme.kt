/*
 * Defines an app-wide color palette as a four-part data class, builds four ready-made instances of
 * it (two light and two dark), and exposes one of them to Compose through a composition local.
 * Each instance is built bottom-up. Primitive colors from ColorPrimitives, or literal Color
 * values, fill ColorTokens groups, which fill the background, content, border and custom sections,
 * which in turn fill the ColorScheme. Nothing in this file picks between the four schemes: a
 * caller provides one through LocalColors, and UI code reads it back with LocalColors.current. The
 * instances are immutable top-level vals, created once when the file's properties are initialized.
 */
package com.dravirix.moa.android.features.timeslots.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
public data class ColorScheme(
    val background: ColorSchemeBackground,
    val content: ColorSchemeContent,
    val border: ColorSchemeBorder,
    val custom: ColorSchemeCustom
)

/**
 * Light base scheme, and the value LocalColors falls back to. The page background is Mono.white
 * while page and container content use Abyss shades. The accent ramp climbs with state: background
 * accent runs base c50, highlighted c200, disabled c500, pressed c600, floating c800, popUp c1000,
 * and border accent reuses these steps. Several slots are identical in all four schemes and must
 * be edited in each to stay aligned: tooltipRed petrol, tooltipGreen forest, tooltipInverted
 * Abyss.c900, popUpScrim50 Mono.whiteA0, and the content container alert, succed and tooltip
 * entries.
 */
@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
val lightDefaultColorScheme = ColorScheme(
        background = ColorSchemeBackground(
            page = ColorTokens.Background.Page(
                base = ColorPrimitives.Mono.white,
                inverted = ColorPrimitives.Mono.c50,
            ),
            container = ColorTokens.Background.Container(
                base = ColorPrimitives.Abyss.c100,
                navigationcolapsed = ColorPrimitives.Mono.white,
                highlighted = ColorPrimitives.Mono.white,
                inverted = ColorPrimitives.Mono.white,
                inverted20 = ColorPrimitives.Mono.c45,
                alert = ColorPrimitives.Red.c600A15,
                alertInverted = ColorPrimitives.Yellow.c600A20,
                succes = ColorPrimitives.Blue.c600A10,
                succesInverted = ColorPrimitives.Green.c600A10,
                popUpScrim = ColorPrimitives.Green.c600,
                tooltip = ColorPrimitives.Mono.white,
                tooltip20 = ColorPrimitives.Mono.whiteA0,
                tooltipRed = ColorPrimitives.Others.petrol,
                tooltipGreen = ColorPrimitives.Others.forest,
                tooltipInverted = ColorPrimitives.Abyss.c900,
                tooltipInverted20 = ColorPrimitives.Mono.c900,
            ),
            accent = ColorTokens.Background.Accent(
                base = ColorPrimitives.Accent.c50,
                highlighted = ColorPrimitives.Accent.c200,
                disabled = ColorPrimitives.Accent.c500,
                pressed = ColorPrimitives.Accent.c600,
                floating = ColorPrimitives.Accent.c800,
                popUp = ColorPrimitives.Accent.c1000,
                popUpScrim = ColorPrimitives.Mono.white,
                popUpScrim50 = ColorPrimitives.Mono.whiteA0,
                tooltip = ColorPrimitives.Mono.c100,
                tooltipInverted = ColorPrimitives.Mono.c700,
            )
        ),
        content = ColorSchemeContent(
            page = ColorTokens.Content.Page(
                base = ColorPrimitives.Abyss.c800,
                baseHighlighted = ColorPrimitives.Abyss.c700,
                activated = ColorPrimitives.Abyss.c800,
                activatedHighlighted = ColorPrimitives.Abyss.c700,
            ),
            container = ColorTokens.Content.Container(
                base = ColorPrimitives.Abyss.c800,
                baseHighlighted = ColorPrimitives.Abyss.c700,
                baseInverted = ColorPrimitives.Abyss.c800,
                activated = ColorPrimitives.Abyss.c800,
                activatedHighlighted = ColorPrimitives.Abyss.c800,
                activatedInverted = ColorPrimitives.Abyss.c700,
                alert = ColorPrimitives.Red.c600,
                alertInverted = ColorPrimitives.Mono.white,
                succesInverted = ColorPrimitives.Mono.white,
                succed = ColorPrimitives.Green.c600,
                tooltip = ColorPrimitives.Mono.white,
                tooltipGreen = ColorPrimitives.Others.petrol,
                tooltipGreenInverted = ColorPrimitives.Mono.white
            ),
            accent = ColorTokens.Content.Accent(
                base = ColorPrimitives.Accent.c50,
                baseHighlighted = ColorPrimitives.Accent.c200,
                activated = ColorPrimitives.Accent.c500,
                activatedInverted = ColorPrimitives.Mono.white,
                disabled = ColorPrimitives.Accent.c600,
                disabledHighlighted = ColorPrimitives.Accent.c800,
                pressed = ColorPrimitives.Accent.c1000,
                tooltipInverted = ColorPrimitives.Mono.white,
                tooltipInvertedHightliguted = ColorPrimitives.Mono.c200,
                tooltipHightliguted = ColorPrimitives.Mono.c600
            )
        ),
        border = ColorSchemeBorder(
            container = ColorTokens.Border.Container(
                base = ColorPrimitives.Mono.c600,
                highlighted = ColorPrimitives.Mono.c300,
                inverted = ColorPrimitives.Abyss.c700,
                invertedHighlighted = ColorPrimitives.Abyss.c400,
            ),
            accent = ColorTokens.Border.Accent(
                base = ColorPrimitives.Accent.c50,
                highlighted = ColorPrimitives.Accent.c200,
                pressed = ColorPrimitives.Accent.c500,
                disabled = ColorPrimitives.Accent.c600,
                floating = ColorPrimitives.Accent.c800,
                popUp = ColorPrimitives.Accent.c1000,
                scrim = ColorPrimitives.Mono.white,
                popUpScrim = ColorPrimitives.Mono.c200,
                scrimInverted = ColorPrimitives.Mono.c700,
            )
        ),
        custom = ColorSchemeCustom(
            tokens = ColorTokens.Custom.Token(
                customRed = ColorPrimitives.Corporate.blue,
                customBlue = ColorPrimitives.Mono.white,
            )
        )
)
/**
 * Dark counterpart of the default scheme. The page background flips to Mono.black, and page and
 * container content flip to Mono.white, with Mono.c50 only on the activatedHighlighted slots. Its
 * accent sections give base and highlighted the same Accent.c900 in background, content and border
 * alike, so moving from base to highlighted gives no color change here. popUp runs the other way
 * from light, c100 instead of c1000. Unlike the light default, custom.customRed is a literal Color
 * rather than a primitive, so it does not follow changes made in ColorPrimitives.
 */
@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
val darkDefaultColorScheme = ColorScheme(
        background = ColorSchemeBackground(
            page = ColorTokens.Background.Page(
                base = ColorPrimitives.Mono.black,
                inverted = ColorPrimitives.Mono.c900,
            ),
            container = ColorTokens.Background.Container(
                base = ColorPrimitives.Mono.c800,
                navigationcolapsed = ColorPrimitives.Mono.c700,
                highlighted = ColorPrimitives.Mono.c800,
                inverted = ColorPrimitives.Mono.c800,
                inverted20 = ColorPrimitives.Mono.c900,
                alert = ColorPrimitives.Red.c600A30,
                alertInverted = ColorPrimitives.Yellow.c600A30,
                succes = ColorPrimitives.Blue.c600A30,
                succesInverted = ColorPrimitives.Green.c600A30,
                popUpScrim = ColorPrimitives.Green.c500,
                tooltip = ColorPrimitives.Mono.black,
                tooltip20 = ColorPrimitives.Mono.blackAlpha0,
                tooltipRed = ColorPrimitives.Others.petrol,
                tooltipGreen = ColorPrimitives.Others.forest,
                tooltipInverted = ColorPrimitives.Abyss.c900,
                tooltipInverted20 = ColorPrimitives.Mono.c900,
            ),
            accent = ColorTokens.Background.Accent(
                base = ColorPrimitives.Accent.c900,
                highlighted = ColorPrimitives.Accent.c900,
                disabled = ColorPrimitives.Accent.c500,
                pressed = ColorPrimitives.Accent.c700,
                floating = ColorPrimitives.Accent.c800,
                popUp = ColorPrimitives.Accent.c100,
                popUpScrim = ColorPrimitives.Mono.c700,
                popUpScrim50 = ColorPrimitives.Mono.whiteA0,
                tooltip = ColorPrimitives.Mono.c700,
                tooltipInverted = ColorPrimitives.Mono.c700,
            )
        ),
        content = ColorSchemeContent(
            page = ColorTokens.Content.Page(
                base = ColorPrimitives.Mono.white,
                baseHighlighted = ColorPrimitives.Mono.white,
                activated = ColorPrimitives.Mono.white,
                activatedHighlighted = ColorPrimitives.Mono.c50,
            ),
            container = ColorTokens.Content.Container(
                base = ColorPrimitives.Mono.white,
                baseHighlighted = ColorPrimitives.Mono.white,
                baseInverted = ColorPrimitives.Mono.white,
                activated = ColorPrimitives.Mono.white,
                activatedHighlighted = ColorPrimitives.Mono.c50,
                activatedInverted = ColorPrimitives.Mono.c50,
                alert = ColorPrimitives.Red.c600,
                alertInverted = ColorPrimitives.Mono.white,
                succesInverted = ColorPrimitives.Mono.white,
                succed = ColorPrimitives.Green.c600,
                tooltip = ColorPrimitives.Mono.white,
                tooltipGreen = ColorPrimitives.Others.petrol,
                tooltipGreenInverted = ColorPrimitives.Mono.white
            ),
            accent = ColorTokens.Content.Accent(
                base = ColorPrimitives.Accent.c900,
                baseHighlighted = ColorPrimitives.Accent.c900,
                activated = ColorPrimitives.Accent.c500,
                activatedInverted = ColorPrimitives.Mono.white,
                disabled = ColorPrimitives.Accent.c700,
                disabledHighlighted = ColorPrimitives.Accent.c800,
                pressed = ColorPrimitives.Accent.c100,
                tooltipInverted = ColorPrimitives.Mono.c700,
                tooltipInvertedHightliguted = ColorPrimitives.Mono.c800,
                tooltipHightliguted = ColorPrimitives.Mono.white
            )
        ),
        border = ColorSchemeBorder(
            container = ColorTokens.Border.Container(
                base = ColorPrimitives.Mono.c300,
                highlighted = ColorPrimitives.Mono.c600,
                inverted = ColorPrimitives.Mono.c300,
                invertedHighlighted = ColorPrimitives.Mono.c600,
            ),
            accent = ColorTokens.Border.Accent(
                base = ColorPrimitives.Accent.c900,
                highlighted = ColorPrimitives.Accent.c900,
                pressed = ColorPrimitives.Accent.c500,
                disabled = ColorPrimitives.Accent.c700,
                floating = ColorPrimitives.Accent.c800,
                popUp = ColorPrimitives.Accent.c100,
                scrim = ColorPrimitives.Mono.c700,
                popUpScrim = ColorPrimitives.Mono.c700,
                scrimInverted = ColorPrimitives.Mono.white,
            )
        ),
        custom = ColorSchemeCustom(
            tokens = ColorTokens.Custom.Token(
                customRed = Color(0xFF181818),
                customBlue = ColorPrimitives.Mono.white,
            )
        )
)
/**
 * Second light scheme. It shares its page background, alert and tooltip slots with
 * lightDefaultColorScheme but replaces the Abyss content shades with literal Color values. Two
 * literals recur across sections. One fills the base, baseInverted and activated content slots,
 * content accent activatedInverted and pressed, and custom.customBlue. Another fills background
 * accent disabled, border accent pressed and custom.customRed. Because each occurrence is a
 * separate literal, changing that color means editing every occurrence. Its border container uses
 * Mono shades throughout, for example inverted Mono.c600 where the default uses Abyss.c700.
 */
@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
val lightColorSchemeFNAC = ColorScheme(
        background = ColorSchemeBackground(
            page = ColorTokens.Background.Page(
                base = ColorPrimitives.Mono.white,
                inverted = ColorPrimitives.Mono.c50,
            ),
            container = ColorTokens.Background.Container(
                base = ColorPrimitives.Mono.c100,
                navigationcolapsed = ColorPrimitives.Mono.white,
                highlighted = ColorPrimitives.Mono.c20,
                inverted = ColorPrimitives.Mono.white,
                inverted20 = ColorPrimitives.Mono.c45,
                alert = ColorPrimitives.Red.c600A15,
                alertInverted = ColorPrimitives.Yellow.c600A20,
                succes = ColorPrimitives.Blue.c600A10,
                succesInverted = ColorPrimitives.Green.c600A10,
                popUpScrim = ColorPrimitives.Green.c600,
                tooltip = ColorPrimitives.Mono.white,
                tooltip20 = ColorPrimitives.Mono.whiteA0,
                tooltipRed = ColorPrimitives.Others.petrol,
                tooltipGreen = ColorPrimitives.Others.forest,
                tooltipInverted = ColorPrimitives.Abyss.c900,
                tooltipInverted20 = ColorPrimitives.Mono.c900,
            ),
            accent = ColorTokens.Background.Accent(
                base = ColorPrimitives.Accent.c50,
                highlighted = ColorPrimitives.Accent.c200,
                disabled = Color(0xFFE9AA00),
                pressed = ColorPrimitives.Accent.c600,
                floating = ColorPrimitives.Accent.c800,
                popUp = ColorPrimitives.Accent.c1000,
                popUpScrim = ColorPrimitives.Mono.white,
                popUpScrim50 = ColorPrimitives.Mono.whiteA0,
                tooltip = ColorPrimitives.Mono.c100,
                tooltipInverted = ColorPrimitives.Mono.c700,
            )
        ),
        content = ColorSchemeContent(
            page = ColorTokens.Content.Page(
                base = Color(0xFF13100D),
                baseHighlighted = Color(0xFF919191),
                activated = Color(0xFF13100D),
                activatedHighlighted = Color(0xFF919191),
            ),
            container = ColorTokens.Content.Container(
                base = Color(0xFF13100D),
                baseHighlighted = Color(0xFF919191),
                baseInverted = Color(0xFF13100D),
                activated = Color(0xFF13100D),
                activatedHighlighted = Color(0xFF919191),
                activatedInverted = Color(0xFF919191),
                alert = ColorPrimitives.Red.c600,
                alertInverted = ColorPrimitives.Mono.white,
                succesInverted = ColorPrimitives.Mono.white,
                succed = ColorPrimitives.Green.c600,
                tooltip = ColorPrimitives.Mono.white,
                tooltipGreen = ColorPrimitives.Others.petrol,
                tooltipGreenInverted = ColorPrimitives.Mono.white
            ),
            accent = ColorTokens.Content.Accent(
                base = ColorPrimitives.Accent.c50,
                baseHighlighted = ColorPrimitives.Accent.c200,
                activated = ColorPrimitives.Accent.c500,
                activatedInverted = Color(0xFF13100D),
                disabled = ColorPrimitives.Accent.c600,
                disabledHighlighted = Color(0xFFED1E3D),
                pressed = Color(0xFF13100D),
                tooltipInverted = ColorPrimitives.Mono.white,
                tooltipInvertedHightliguted = ColorPrimitives.Mono.c200,
                tooltipHightliguted = Color(0xFF919191)
            )
        ),
        border = ColorSchemeBorder(
            container = ColorTokens.Border.Container(
                base = ColorPrimitives.Mono.c500,
                highlighted = ColorPrimitives.Mono.c300,
                inverted = ColorPrimitives.Mono.c600,
                invertedHighlighted = ColorPrimitives.Mono.c400,
            ),
            accent = ColorTokens.Border.Accent(
                base = ColorPrimitives.Accent.c50,
                highlighted = ColorPrimitives.Accent.c200,
                pressed = Color(0xFFE9AA00),
                disabled = ColorPrimitives.Accent.c600,
                floating = ColorPrimitives.Accent.c800,
                popUp = ColorPrimitives.Accent.c1000,
                scrim = ColorPrimitives.Mono.white,
                popUpScrim = Color(0xFFE4E4E4),
                scrimInverted = ColorPrimitives.Mono.c700,
            )
        ),
        custom = ColorSchemeCustom(
            tokens = ColorTokens.Custom.Token(
                customRed = Color(0xFFE9AA00),
                customBlue = Color(0xFF13100D),
            )
        )
)
/**
 * Second dark scheme. It is close to darkDefaultColorScheme in page, container and border
 * container colors, but its accent ramp mirrors the light one. Background accent runs base c1000,
 * highlighted c700, pressed c200, floating c100, popUp c50, where the light default has c50, c200,
 * c600, c800, c1000. Border accent matches it except for base c900 and a literal pressed. It
 * repeats the second light scheme's literals for background accent disabled, border accent
 * pressed, content accent activatedInverted and disabledHighlighted. Container alert and succes
 * use Red.c500A30 and Blue.c500A30 where the default dark scheme has the c600 ones.
 */
@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
val darkColorSchemeFNAC = ColorScheme(
        background = ColorSchemeBackground(
            page = ColorTokens.Background.Page(
                base = ColorPrimitives.Mono.black,
                inverted = ColorPrimitives.Mono.c900,
            ),
            container = ColorTokens.Background.Container(
                base = ColorPrimitives.Mono.c800,
                navigationcolapsed = ColorPrimitives.Mono.c700,
                highlighted = ColorPrimitives.Mono.c800,
                inverted = ColorPrimitives.Mono.c800,
                inverted20 = ColorPrimitives.Mono.c900,
                alert = ColorPrimitives.Red.c500A30,
                alertInverted = ColorPrimitives.Yellow.c600A30,
                succes = ColorPrimitives.Blue.c500A30,
                succesInverted = ColorPrimitives.Green.c500,
                popUpScrim = ColorPrimitives.Green.c600A30,
                tooltip = ColorPrimitives.Mono.black,
                tooltip20 = ColorPrimitives.Mono.blackAlpha0,
                tooltipRed = ColorPrimitives.Others.petrol,
                tooltipGreen = ColorPrimitives.Others.forest,
                tooltipInverted = ColorPrimitives.Abyss.c900,
                tooltipInverted20 = ColorPrimitives.Mono.c900,
            ),
            accent = ColorTokens.Background.Accent(
                base = ColorPrimitives.Accent.c1000,
                highlighted = ColorPrimitives.Accent.c700,
                disabled = Color(0xFFE9AA00),
                pressed = ColorPrimitives.Accent.c200,
                floating = ColorPrimitives.Accent.c100,
                popUp = ColorPrimitives.Accent.c50,
                popUpScrim = ColorPrimitives.Mono.c800,
                popUpScrim50 = ColorPrimitives.Mono.whiteA0,
                tooltip = ColorPrimitives.Mono.c800,
                tooltipInverted = ColorPrimitives.Mono.white,
            )
        ),
        content = ColorSchemeContent(
            page = ColorTokens.Content.Page(
                base = ColorPrimitives.Mono.white,
                baseHighlighted = Color(0xFFD8D8D8),
                activated = ColorPrimitives.Mono.white,
                activatedHighlighted = Color(0xFFD8D8D8),
            ),
            container = ColorTokens.Content.Container(
                base = ColorPrimitives.Mono.white,
                baseHighlighted = ColorPrimitives.Mono.white,
                baseInverted = ColorPrimitives.Mono.white,
                activated = ColorPrimitives.Mono.white,
                activatedHighlighted = ColorPrimitives.Mono.c50,
                activatedInverted = ColorPrimitives.Mono.c50,
                alert = ColorPrimitives.Red.c600,
                alertInverted = ColorPrimitives.Mono.white,
                succesInverted = ColorPrimitives.Mono.white,
                succed = ColorPrimitives.Green.c600,
                tooltip = ColorPrimitives.Mono.white,
                tooltipGreen = ColorPrimitives.Others.petrol,
                tooltipGreenInverted = ColorPrimitives.Mono.white
            ),
            accent = ColorTokens.Content.Accent(
                base = ColorPrimitives.Accent.c900,
                baseHighlighted = ColorPrimitives.Accent.c700,
                activated = ColorPrimitives.Accent.c500,
                activatedInverted = Color(0xFF13100D),
                disabled = ColorPrimitives.Accent.c200,
                disabledHighlighted = Color(0xFFED1E3D),
                pressed = ColorPrimitives.Mono.white,
                tooltipInverted = ColorPrimitives.Accent.c800,
                tooltipInvertedHightliguted = ColorPrimitives.Mono.c700,
                tooltipHightliguted = ColorPrimitives.Mono.white
            )
        ),
        border = ColorSchemeBorder(
            container = ColorTokens.Border.Container(
                base = ColorPrimitives.Mono.c300,
                highlighted = ColorPrimitives.Mono.c600,
                inverted = ColorPrimitives.Mono.c300,
                invertedHighlighted = ColorPrimitives.Mono.c600,
            ),
            accent = ColorTokens.Border.Accent(
                base = ColorPrimitives.Accent.c900,
                highlighted = ColorPrimitives.Accent.c700,
                pressed = Color(0xFFE9AA00),
                disabled = ColorPrimitives.Accent.c200,
                floating = ColorPrimitives.Accent.c100,
                popUp = ColorPrimitives.Accent.c50,
                scrim = ColorPrimitives.Mono.c700,
                popUpScrim = Color(0xFF585858),
                scrimInverted = ColorPrimitives.Mono.white,
            )
        ),
        custom = ColorSchemeCustom(
            tokens = ColorTokens.Custom.Token(
                customRed = Color(0xFF232323),
                customBlue = ColorPrimitives.Mono.white,
            )
        )
)
/**
 * Makes a ColorScheme available down the composition tree. Composables read LocalColors.current.
 * When no CompositionLocalProvider above them supplies a value, the lambda yields
 * lightDefaultColorScheme, so an unwrapped preview or screen renders light even when the device is
 * dark. Because this is a static local, reads are not tracked individually. Providing a different
 * scheme, for example switching from lightDefaultColorScheme to darkDefaultColorScheme, recomposes
 * the whole provided subtree, which suits a value that changes only on theme switches.
 */
@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
val LocalColors = staticCompositionLocalOf { lightDefaultColorScheme }
