/*
 * Shows a warning dialog that asks the user to confirm leaving, with localized yes and no buttons
 * and a description supplied by the caller. The caller controls whether it is visible: the dialog
 * reports the choice through onConfirmExit or onDismiss and never hides itself.
 */
package com.dravirix.moa.walletui.ui.screens.webview.screens.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.dialog.BaseDialogView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme

@Composable
internal fun ExitConfirmationDialog(description: String, onConfirmExit: () -> Unit, onDismiss: () -> Unit) {
    // Tapping outside or pressing back calls onDismiss, the same path as the no button, so callers
    // should treat them alike.
    Dialog(onDismissRequest = onDismiss) {
        // The title and button labels come from rememberLocalizedTextRes. Only the description
        // arrives as ready text.
        BaseDialogView(
            title = rememberLocalizedTextRes(textRes = WalletTextRes.wallet_alert_warning_title),
            description = description,
            closeButtonText = rememberLocalizedTextRes(textRes = WalletTextRes.wallet_button_no),
            actionButtonText = rememberLocalizedTextRes(textRes = WalletTextRes.wallet_button_yes),
            onDismissRequest = { onDismiss() },
            onActionButtonClicked = { onConfirmExit() }
        )
    }
}

/**
 * The previews render the dialog with sample English text and empty callbacks, so tapping either
 * button does nothing.
 */
@Composable
@Preview
private fun PreviewExitConfirmationDialogLight() {
    DynamicWalletAppTheme(false) {
        ExitConfirmationDialog(
            description = "Are you sure you want to exit this page?",
            onConfirmExit = {},
            onDismiss = {}
        )
    }
}

@Composable
@Preview
private fun PreviewExitConfirmationDialogDark() {
    DynamicWalletAppTheme(false) {
        ExitConfirmationDialog(
            description = "Are you sure you want to exit this page?",
            onConfirmExit = {},
            onDismiss = {}
        )
    }
}
