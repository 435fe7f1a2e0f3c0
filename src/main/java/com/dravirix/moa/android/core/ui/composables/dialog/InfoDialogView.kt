/*
 * Shows a modal dialog with a title, a description and a localized close button, drawn by
 * BaseDialogView inside a Compose Dialog window; a themed preview renders it with placeholder
 * text.
 */
package com.dravirix.moa.android.core.ui.composables.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.ui.composables.helpers.PreviewHelper
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.core.ui.theme.EDSAppTheme

@Composable
fun InfoDialogView(
    onDismissRequest: () -> Unit,
    title: String,
    description: String
) {

    // The same onDismissRequest is given to the Dialog window, which calls it on back press or an
    // outside tap, and to BaseDialogView, so these dismissals all reach one callback.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        BaseDialogView(
            title = title,
            description = description,
            closeButtonText = rememberLocalizedTextRes(TextRes.Button.CLOSE_MODAL),
            onDismissRequest = onDismissRequest
        )
    }
}

@Composable
private fun Preview_InfoDialogView() {
    // The preview centres the dialog in a full-width Box under EDSAppTheme, with a 30-word
    // placeholder description.
    EDSAppTheme(
        content = {
            Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxWidth()) {
                InfoDialogView(
                    onDismissRequest = {},
                    title = "Warning",
                    description = PreviewHelper.generateLoremIpsum(30)
                )
            }
        }
    )
}
