/*
 * Combines the Progress background and content token groups; @Immutable tells Compose that
 * instances never change after construction.
 */
package com.dravirix.moa.android.core.ui.theme.tokens.color

import androidx.compose.runtime.Immutable
import com.dravirix.moa.android.core.ui.theme.tokens.color.ColorTokens.Components.Progress

@Immutable
data class ColorSchemeProgress(
    val background: Progress.Background,
    val content: Progress.Content,
)
