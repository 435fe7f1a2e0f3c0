/*
 * Bundles one ColorTokens button state set for each of four button roles as a single immutable
 * value.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class ColorSchemeButtonState(
    val primary: ColorTokens.Components.Button.State,
    val secondary: ColorTokens.Components.Button.State,
    val tertiary: ColorTokens.Components.Button.State,
    val mono: ColorTokens.Components.Button.State,
)
