/*
 * Pairs a subtle and an emphasized variant, each a full set of action colors.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class ColorSchemeActionGroup(
    val subtle: ColorSchemeActionSubGroup,
    val emphasized: ColorSchemeActionSubGroup,
)
