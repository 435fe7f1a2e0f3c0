package com.dravirix.moa.walletui.ui.theme.dravirix

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.dravirix.moa.walletui.ui.theme.WalletTypography

/**
 * Dravirix text styles, on the platform font with the Dravirix font sizes.
 */
internal val dravirixTypography = WalletTypography(
    h1 = TextStyle(fontSize = DravirixWalletFontSizes.threeXl, fontWeight = FontWeight.Bold),
    h2 = TextStyle(fontSize = DravirixWalletFontSizes.twoXl, fontWeight = FontWeight.Bold),
    bodyExtraSmall = TextStyle(fontSize = DravirixWalletFontSizes.extraSmall),
    bodyExtraSmallBold = TextStyle(fontSize = DravirixWalletFontSizes.extraSmall, fontWeight = FontWeight.Bold),
    bodySmall = TextStyle(fontSize = DravirixWalletFontSizes.small),
    bodySmallBold = TextStyle(fontSize = DravirixWalletFontSizes.small, fontWeight = FontWeight.Bold),
    bodyMedium = TextStyle(fontSize = DravirixWalletFontSizes.medium),
    bodyMediumBold = TextStyle(fontSize = DravirixWalletFontSizes.medium, fontWeight = FontWeight.Bold),
    bodyMediumLight = TextStyle(fontSize = DravirixWalletFontSizes.medium, fontWeight = FontWeight.Light),
    bodyMediumExtraLineHeight = TextStyle(fontSize = DravirixWalletFontSizes.medium, lineHeight = DravirixWalletFontSizes.twoXl),
    bodyLarge = TextStyle(fontSize = DravirixWalletFontSizes.large),
    bodyLargeExtraLineHeight = TextStyle(fontSize = DravirixWalletFontSizes.large, lineHeight = DravirixWalletFontSizes.threeXl),
    bodyLargeBold = TextStyle(fontSize = DravirixWalletFontSizes.large, fontWeight = FontWeight.Bold),
    bodyLargeSpecialFont = TextStyle(fontSize = DravirixWalletFontSizes.large, fontWeight = FontWeight.SemiBold),
    iconLarge = TextStyle(fontSize = DravirixWalletFontSizes.twoXl),
    overlayContentText = TextStyle(fontSize = DravirixWalletFontSizes.medium),
    specialTitle = TextStyle(fontSize = DravirixWalletFontSizes.xl, fontWeight = FontWeight.Bold),
    menu = TextStyle(fontSize = DravirixWalletFontSizes.large),
    button = TextStyle(fontSize = DravirixWalletFontSizes.medium, fontWeight = FontWeight.Bold),
    fanSaleTitle = TextStyle(fontSize = DravirixWalletFontSizes.xl, fontWeight = FontWeight.Bold),
    overviewSeperator = TextStyle(fontSize = DravirixWalletFontSizes.small, fontWeight = FontWeight.Bold),
    statusItalic = TextStyle(fontSize = DravirixWalletFontSizes.small, fontStyle = FontStyle.Italic),
    listItem = TextStyle(fontSize = DravirixWalletFontSizes.medium),
)
