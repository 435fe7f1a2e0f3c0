/*
 * Holds the glass border color groups for the default, pressed and inactive states.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class ColorSchemeGlassBorder(
    val default: ColorSchemeGlassBorderDefault,
    val pressed: ColorSchemeGlassBorderPressed,
    val inactive: ColorSchemeGlassBorderInactive,
)
