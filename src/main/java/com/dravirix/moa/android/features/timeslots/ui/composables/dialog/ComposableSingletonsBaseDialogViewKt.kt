/*
 * Defines composable lambdas that render BaseDialogView with placeholder strings and no-op
 * callbacks, each paired with a wrapper that places it inside a Material3 Surface.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.dialog

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/** Shared preview content for [BaseDialogView]. */
internal object ComposableSingletonsBaseDialogViewKt {
    val dialogPreviewContent: @Composable () -> Unit = {
        BaseDialogView(
            title = "title",
            description = "Description Text",
            buttonText = "cancelText",
            onDismissRequest = {},
            onActionButtonClicked = {},
            actionButtonText = "buttonText",
            icon = null,
        )
    }

    /**
     * Passes the content lambda itself as the Surface's content slot instead of calling it inside
     * a new lambda.
     */
    val dialogPreview: @Composable () -> Unit = {
        Surface(
            content = dialogPreviewContent,
        )
    }

    /**
     * Takes the same arguments as dialogPreviewContent, except that icon is left out, so
     * BaseDialogView's default for it applies instead of an explicit null.
     */
    val secondDialogPreviewContent: @Composable () -> Unit = {
        BaseDialogView(
            title = "title",
            description = "Description Text",
            buttonText = "cancelText",
            onDismissRequest = {},
            onActionButtonClicked = {},
            actionButtonText = "buttonText",
        )
    }

    val secondDialogPreview: @Composable () -> Unit = {
        Surface(
            content = secondDialogPreviewContent,
        )
    }
}
