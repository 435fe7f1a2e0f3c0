/*
 * Gathers the Input background, border and content token groups into one immutable value that is
 * compared field by field.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.runtime.Immutable
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Components.Input

@Immutable
data class ColorSchemeInput(
    val background: Input.Background,
    val border: Input.Border,
    val content: Input.Content,
)
