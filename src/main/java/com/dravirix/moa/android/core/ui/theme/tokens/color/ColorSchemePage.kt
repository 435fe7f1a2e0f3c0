/*
 * Wraps the Semantic.Page.Background token group as background, the only property.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.runtime.Immutable
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Semantic

@Immutable
data class ColorSchemePage(
    val background: Semantic.Page.Background,
)
