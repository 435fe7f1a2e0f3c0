/*
 * Shows an error dialog by resolving the title, the description and a close-button label to
 * localized strings, then passing them to BaseDialogView with a warning icon tinted in the theme's
 * danger color. The same onDismissRequest goes to both the Dialog window and BaseDialogView, so
 * every dismissal path ends in one caller callback. When no title is given, the literal "Error" is
 * used.
 */
package com.dravirix.moa.android.features.timeslots.ui.composables.dialog

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.Translatable
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.l10n.rememberLocalizedTextRes
import com.dravirix.moa.android.features.timeslots.ui.theme.DravirixAppDesignTheme
import com.dravirix.moa.android.features.timeslots.ui.theme.LocalColors

@Deprecated(message = "Replace With DRAVIRIX.Arc implementation")
@Composable
fun ErrorDialogView(
    onDismissRequest: () -> Unit,
    title: Translatable = "Error".asTranslatable(),
    description: Translatable,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        val contentTitle = rememberLocalizedTextRes(title)
        val contentDescription = rememberLocalizedTextRes(description)
        // The button label comes from TextRes.Button.CLOSE_MODAL, not from a parameter, so callers
        // cannot change it.
        val closeLabel = rememberLocalizedTextRes(TextRes.Button.CLOSE_MODAL)

        // No onActionButtonClicked or actionButtonText is passed, so BaseDialogView's defaults for
        // them apply.
        BaseDialogView(
            title = contentTitle,
            description = contentDescription,
            buttonText = closeLabel,
            onDismissRequest = onDismissRequest,
            icon = Icons.Default.Warning,
            iconColor = LocalColors.current.content.container.danger,
        )
    }
}

@Preview
@Composable
private fun Preview_ErrorDialogView() {
    // Rendered inside DravirixAppDesignTheme so LocalColors.current is read under the app theme.
    DravirixAppDesignTheme { ErrorDialogView(
        onDismissRequest = {},
        title = "Title".asTranslatable(),
        description = "".asTranslatable(),
    ) }
}
