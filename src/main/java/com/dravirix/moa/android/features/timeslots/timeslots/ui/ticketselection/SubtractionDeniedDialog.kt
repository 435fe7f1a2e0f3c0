/*
 * Shows a dialog with the Timeslots change-not-available title and info text resources, plus a
 * themed preview of that dialog.
 */
package com.dravirix.moa.android.features.timeslots.timeslots.ui.ticketselection

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.Composable

import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme

@Suppress("FunctionNaming", "MaxLineLength")
@Composable
fun TimeslotsSubtractionDeniedDialog(onDismissRequest: () -> Unit) {
    EDSAppDialogView(
        onDismissRequest = onDismissRequest,
        title = TextRes.Timeslots.CTT_CHANGE_NOT_AVAILABLE_TITLE.asTranslatable(),
        description = TextRes.Timeslots.CTT_CHANGE_NOT_AVAILABLE_INFO.asTranslatable()
    )
}

@Composable
@Suppress("MaxLineLength")
@Preview
private fun Preview_TimeslotsSubtractionDeniedDialog() {
    // The preview is wrapped in DravirixAppDesignTheme so the dialog draws with theme values, and
    // the trailing lambda is an empty dismiss handler.
    DravirixAppDesignTheme {
        TimeslotsSubtractionDeniedDialog {
        }
    }
}
