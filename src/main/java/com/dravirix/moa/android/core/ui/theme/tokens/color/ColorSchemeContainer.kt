/*
 * Pairs the container background and border semantic tokens in one immutable value.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

data class ColorSchemeContainer(
    val background: ColorTokens.Semantic.Container.Background,
    val border: ColorTokens.Semantic.Container.Border,
)
