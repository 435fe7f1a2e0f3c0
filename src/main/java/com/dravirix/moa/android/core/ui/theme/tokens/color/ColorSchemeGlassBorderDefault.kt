/*
 * Holds the four default-state glass border colors as Compose Color values.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.ui.graphics.Color

data class ColorSchemeGlassBorderDefault(
    val zero: Color,
    val fifteen: Color,
    val seventyfive: Color,
    val hundred: Color,
)
