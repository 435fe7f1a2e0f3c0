/*
 * Defines the P24 size scale in sp and the WalletTypography built from it, which P24WalletAppTheme
 * hands to WalletAppTheme. The sizes object is private, so only these styles read it. Each style
 * pairs one size with a family from P24Font.kt and, where set, a weight, italic style or line
 * height.
 */
package com.dravirix.moa.walletui.ui.theme.p24

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.dravirix.moa.walletui.ui.theme.WalletTypography
import androidx.compose.ui.unit.sp

/**
 * Default font sizes of the P24 theme
 */
private object P24FontSizes {
    /**
     * Used by bodyExtraSmall and bodyExtraSmallBold.
     */
    val extraSmall = 12.sp
    /**
     * Used by bodySmall, bodySmallBold, overviewSeperator and statusItalic, the only italic style.
     */
    val small = 14.sp
    /**
     * The most shared size: the bodyMedium styles, overlayContentText, button and listItem all use
     * it.
     */
    val medium = 16.sp
    /**
     * Used by the bodyLarge styles and menu; bodyLargeSpecialFont pairs it with SemiBold from the
     * single-file special family.
     */
    val large = 18.sp
    /**
     * Used by specialTitle and fanSaleTitle, both bold.
     */
    val xl = 20.sp
    /**
     * Serves as the h2 size, the iconLarge glyph size and the line height of
     * bodyMediumExtraLineHeight, which gives 16sp text on 24sp lines, a 1.5 ratio.
     */
    val twoXl = 24.sp
    /**
     * The largest size, used for h1 and as the line height of bodyLargeExtraLineHeight, so 18sp
     * text sits on 26sp lines.
     */
    val threeXl = 26.sp
}

/** The P24 text styles: Poppins, the icon font for icons, with the sizes above. */
internal val p24Typography = WalletTypography(
    h1 = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.threeXl, fontWeight = FontWeight.Bold),
    h2 = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.twoXl, fontWeight = FontWeight.Bold),
    bodyExtraSmall = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.extraSmall),
    bodyExtraSmallBold = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.extraSmall, fontWeight = FontWeight.Bold),
    bodySmall = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.small),
    bodySmallBold = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.small, fontWeight = FontWeight.Bold),
    bodyMedium = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.medium),
    bodyMediumBold = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.medium, fontWeight = FontWeight.Bold),
    bodyMediumLight = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.medium, fontWeight = FontWeight.Light),
    bodyMediumExtraLineHeight = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.medium, lineHeight = P24FontSizes.twoXl),
    bodyLarge = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.large),
    bodyLargeExtraLineHeight = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.large, lineHeight = P24FontSizes.threeXl),
    bodyLargeBold = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.large, fontWeight = FontWeight.Bold),
    bodyLargeSpecialFont = TextStyle(fontFamily = p24SpecialFont, fontSize = P24FontSizes.large, fontWeight = FontWeight.SemiBold),
    iconLarge = TextStyle(fontFamily = p24IconFont, fontSize = P24FontSizes.twoXl),
    overlayContentText = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.medium),
    specialTitle = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.xl, fontWeight = FontWeight.Bold),
    menu = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.large),
    button = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.medium, fontWeight = FontWeight.Bold),
    fanSaleTitle = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.xl, fontWeight = FontWeight.Bold),
    overviewSeperator = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.small, fontWeight = FontWeight.Bold),
    statusItalic = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.small, fontStyle = FontStyle.Italic),
    listItem = TextStyle(fontFamily = p24DefaultFont, fontSize = P24FontSizes.medium),
)
