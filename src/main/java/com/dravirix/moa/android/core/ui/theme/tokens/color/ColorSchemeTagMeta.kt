/*
 * Mirrors the four ColorSchemeTagDefault parts of ColorSchemeTagCategory as a distinct type, so
 * one cannot be passed where the other is expected.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.runtime.Immutable

@Immutable
data class ColorSchemeTagMeta(
    val background: ColorSchemeTagDefault,
    val border: ColorSchemeTagDefault,
    val icon: ColorSchemeTagDefault,
    val text: ColorSchemeTagDefault,
)
