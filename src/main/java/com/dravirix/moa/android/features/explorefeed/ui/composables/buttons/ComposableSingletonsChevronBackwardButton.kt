package com.dravirix.moa.android.features.explorefeed.ui.composables.buttons

import androidx.compose.runtime.Composable

/**
 * The object holds this lambda as one stored value, reused on every access.
 */
internal object ComposableSingletonsChevronBackwardButtonKt {
    // Preview content: a backward chevron button with a no-op click handler
    val previewContent: @Composable () -> Unit = {
        ChevronBackwardButton(onClick = {})
    }
}
