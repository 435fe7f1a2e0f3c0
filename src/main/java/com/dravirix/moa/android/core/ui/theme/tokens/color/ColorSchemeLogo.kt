/*
 * Pairs two plain Compose colors, icon and text, in one value.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ColorSchemeLogo(
    val icon: Color,
    val text: Color,
)
