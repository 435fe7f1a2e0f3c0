/*
 * Bundles a single Semantic.Gradient token group under corporate, with equality coming from the
 * data class.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.runtime.Immutable
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Semantic

@Immutable
data class ColorSchemeGradient(
    val corporate: Semantic.Gradient,
)
