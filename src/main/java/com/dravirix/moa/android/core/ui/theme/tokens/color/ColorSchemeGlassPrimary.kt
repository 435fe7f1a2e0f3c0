/*
 * Wraps one Button.State token set from ColorTokens.Components as the single content property.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.runtime.Immutable
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Components.Button

@Immutable
data class ColorSchemeGlassPrimary(
    val content: Button.State,
)
