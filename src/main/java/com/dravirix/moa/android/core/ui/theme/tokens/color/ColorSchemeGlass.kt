/*
 * Combines a button state set, used as the background, with the glass border and primary groups.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class ColorSchemeGlass(
    val background: ColorTokens.Components.Button.State,
    val border: ColorSchemeGlassBorder,
    val primary: ColorSchemeGlassPrimary,
)
