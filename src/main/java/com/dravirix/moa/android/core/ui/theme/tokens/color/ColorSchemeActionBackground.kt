/*
 * Groups action background color tokens by selection state: selectable, selected and inactive.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class ColorSchemeActionBackground(
    val selectable: ColorTokens.Semantic.Action.Background,
    val selected: ColorTokens.Semantic.Action.Background,
    val inactive: ColorTokens.Semantic.Action.Background,
)
