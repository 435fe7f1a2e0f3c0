package com.dravirix.moa.android.core.ui.theme.tokens.icons

import androidx.compose.ui.graphics.painter.Painter

/**
 * Two-state icon pair whose visual state follows a Boolean —
 * e.g. bookmark (not bookmarked → outlined, bookmarked → filled).
 */
public data class IconToggle(
    val outlined: Painter,
    val filled: Painter,
) {
    /**
     * False selects outlined and true selects filled; there is no third state.
     */
    public fun resolve(isFilled: Boolean): Painter = if (isFilled) filled else outlined
}
