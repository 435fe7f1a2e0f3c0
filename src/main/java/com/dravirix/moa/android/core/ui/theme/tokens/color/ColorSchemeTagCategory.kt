/*
 * Gives each of four tag parts, background, border, icon and text, its own ColorSchemeTagDefault
 * wrapper.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.runtime.Immutable

@Immutable
data class ColorSchemeTagCategory(
    val background: ColorSchemeTagDefault,
    val border: ColorSchemeTagDefault,
    val icon: ColorSchemeTagDefault,
    val text: ColorSchemeTagDefault,
)
