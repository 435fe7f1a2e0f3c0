/*
 * Holds composable lambdas that render BaseDialogView with fixed sample text and callbacks that do
 * nothing. Each content lambda builds one dialog variant, and its matching preview lambda wraps
 * that content in a Material3 Surface. The variants differ only in whether icon or title is passed
 * as null.
 */
package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Passes icon = null explicitly, while the default variants leave icon to BaseDialogView's own
 * default.
 */
internal val noIconDialogContent: @Composable () -> Unit = @Composable {
    BaseDialogView(title = "title", description = "Description Text", cancelText = "cancelText", onCancel = {
        // Preview
    }, icon = null, onDismissRequest = {
        // Preview

    }, closeButtonText = "buttonText")
}

internal val noIconDialogPreview: @Composable () -> Unit = @Composable {
    // Surface supplies a themed background and content color behind the dialog.
    Surface {
        noIconDialogContent()
    }
}

internal val defaultDialogContent: @Composable () -> Unit = @Composable {
    BaseDialogView(title = "title", description = "Description Text", cancelText = "cancelText", onCancel = {
        // Preview
    }, onDismissRequest = {
        // Preview
    }, closeButtonText = "buttonText")
}

internal val defaultDialogPreview: @Composable () -> Unit = @Composable {
    Surface {
        defaultDialogContent()
    }
}

/**
 * Takes the same arguments as defaultDialogContent, so both render the same dialog.
 */
internal val secondDefaultDialogContent: @Composable () -> Unit = @Composable {
    BaseDialogView(title = "title", description = "Description Text", cancelText = "cancelText", onCancel = {
        // Preview
    }, onDismissRequest = {
        // Preview
    }, closeButtonText = "buttonText")
}

internal val secondDefaultDialogPreview: @Composable () -> Unit = @Composable {
    Surface {
        secondDefaultDialogContent()
    }
}

internal val noTitleDialogContent: @Composable () -> Unit = @Composable {
    // Passing title = null exercises the case of a dialog with no title.
    BaseDialogView(title = null, description = "Description Text", cancelText = "cancelText", onCancel = {
        // Preview
    }, onDismissRequest = {
        // Preview
    }, closeButtonText = "buttonText")
}

internal val noTitleDialogPreview: @Composable () -> Unit = @Composable {
    Surface {
        noTitleDialogContent()
    }
}
