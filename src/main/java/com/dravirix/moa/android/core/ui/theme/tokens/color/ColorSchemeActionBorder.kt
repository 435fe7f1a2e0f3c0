/*
 * Holds one action border color token for each of the three selection states.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class ColorSchemeActionBorder(
    val selectable: ColorTokens.Semantic.Action.Border,
    val selected: ColorTokens.Semantic.Action.Border,
    val inactive: ColorTokens.Semantic.Action.Border,
)
