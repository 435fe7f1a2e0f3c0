/*
 * Groups four promo-tag color styles, one each for the background, border, icon and text.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class ColorSchemeTagPromo(
    val background: ColorSchemeTagPromoStyle,
    val border: ColorSchemeTagPromoStyle,
    val icon: ColorSchemeTagPromoStyle,
    val text: ColorSchemeTagPromoStyle,
)
