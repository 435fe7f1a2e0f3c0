/*
 * Holds one composable lambda that shows InfoDialogView with a fixed title, an empty description
 * and a no-op dismiss callback.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.dialog

import androidx.compose.runtime.Composable

/** Shared preview content for [InfoDialogView]. */
internal object ComposableSingletonsInfoDialogViewKt {
    val infoDialogPreviewContent: @Composable () -> Unit = {
        InfoDialogView(
            onDismissRequest = {},
            title = "Title",
            description = "",
        )
    }
}
