/*
 * Button colors split into background, border and content layers, each typed as
 * ColorSchemeButtonState.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class ColorSchemeButton(
    val background: ColorSchemeButtonState,
    val border: ColorSchemeButtonState,
    val content: ColorSchemeButtonState,
)
