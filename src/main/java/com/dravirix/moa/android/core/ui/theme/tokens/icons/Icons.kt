package com.dravirix.moa.android.core.ui.theme.tokens.icons

import androidx.compose.ui.graphics.painter.Painter

/**
 * Visual resources used by the EDS app — icons and images as
 * [androidx.compose.ui.graphics.painter.Painter]s, grouped by intent (action / media).
 *
 * Bundled defaults via [dravirixIcons].
 */
public sealed interface Icons {
    /** One `Icons.Group` per category of usage — Action, Media, etc. */
    public sealed interface Group : Icons {
        /**
         * Icons that trigger a user action; bookmark is a toggle so callers pick the painter
         * through resolve.
         */
        public data class Action(
            val close: Painter,
            val dropDown: Painter,
            val copy: Painter,
            val check: Painter,
            val search: Painter,
            val bookmark: IconToggle,
        ) : Group

        /**
         * Media placeholders; imageFallback stands in when an image cannot be shown.
         */
        public data class Media(
            val imageFallback: Painter,
        ) : Group
    }
}
