/*
 * Holds only two inactive-state glass border colors, fewer than the default and pressed groups.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.ui.graphics.Color

data class ColorSchemeGlassBorderInactive(
    val zero: Color,
    val hundred: Color,
)
