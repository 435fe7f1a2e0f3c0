/*
 * Shows a modal dialog with a title, a description and one localized close button by wrapping
 * BaseDialogView in a Dialog.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme

@Deprecated("Replace With DRAVIRIX.Arc implementation")
@Composable
fun InfoDialogView(
    onDismissRequest: () -> Unit,
    title: String,
    description: String,
) {
    // The Dialog and the button get the same onDismissRequest, so a back press, an outside tap or
    // a button press all end in one callback.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        BaseDialogView(
            title = title,
            description = description,
            buttonText = rememberLocalizedTextRes(TextRes.Button.CLOSE_MODAL),
            onDismissRequest = onDismissRequest,
        )
    }
}

@Preview
@Composable
private fun Preview_InfoDialogView() {
    DravirixAppDesignTheme {
        // Ten repeats give the preview a long description for checking how text wraps.
        InfoDialogView(
            onDismissRequest = { },
            title = "This is the headline.",
            description = "This is the description. ".repeat(10),
        )
    }
}
