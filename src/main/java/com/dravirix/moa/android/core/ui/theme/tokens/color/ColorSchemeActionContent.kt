/*
 * Holds one action content color token for each selection state: selectable, selected, inactive.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class ColorSchemeActionContent(
    val selectable: ColorTokens.Semantic.Action.Content,
    val selected: ColorTokens.Semantic.Action.Content,
    val inactive: ColorTokens.Semantic.Action.Content,
)
