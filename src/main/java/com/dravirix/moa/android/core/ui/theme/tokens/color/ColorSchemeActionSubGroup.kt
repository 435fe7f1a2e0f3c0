/*
 * Bundles the background, border and content colors, each already split by selection state.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class ColorSchemeActionSubGroup(
    val background: ColorSchemeActionBackground,
    val border: ColorSchemeActionBorder,
    val content: ColorSchemeActionContent,
)
