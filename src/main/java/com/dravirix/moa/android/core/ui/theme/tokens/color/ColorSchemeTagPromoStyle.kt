/*
 * Holds four Compose colors for one part of a promo tag, one per style variant.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.ui.graphics.Color

data class ColorSchemeTagPromoStyle(
    val styleOne: Color,
    val styleTwo: Color,
    val styleThree: Color,
    val styleFour: Color,
)
