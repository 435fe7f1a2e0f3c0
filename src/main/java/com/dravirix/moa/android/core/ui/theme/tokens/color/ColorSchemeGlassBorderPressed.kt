/*
 * Holds four pressed-state glass border colors; the generated copy() makes variants without
 * mutation.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.ui.graphics.Color

data class ColorSchemeGlassBorderPressed(
    val zero: Color,
    val thirty: Color,
    val sixty: Color,
    val hundred: Color,
)
