/*
 * Wraps a single Color under default and is used for every field of ColorSchemeTagCategory and
 * ColorSchemeTagMeta.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ColorSchemeTagDefault(
    val default: Color,
)
