/*
 * Shows an error message in a modal window. ErrorDialog logs the description and places
 * ErrorDialogContent inside a Compose Dialog. ErrorDialogContent renders BaseDialogView with a
 * localized headline, a warning icon tinted with the theme's error color and a localized OK
 * button. One callback handles both the Dialog's own dismiss request and the close button.
 */
package com.dravirix.moa.walletui.ui.screens.dialog.error

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.dialog.BaseDialogView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.Log

@Composable
fun ErrorDialog(
    errorDescription: String,
    onDismissRequest: () -> Unit
) {
    // Runs on every composition of ErrorDialog, so the same description can be logged more than
    // once.
    Log.d("ErrorDialog", "error dialog invoked, errorDescription: $errorDescription")
    Dialog(onDismissRequest = onDismissRequest) {
        ErrorDialogContent(
            errorDescription = errorDescription,
            onDismissRequest = onDismissRequest
        )
    }
}

@Composable
internal fun ErrorDialogContent(
    errorDescription: String?,
    onDismissRequest: () -> Unit
) {
    BaseDialogView(
        title = rememberLocalizedTextRes(WalletTextRes.alert_info_headline),
        description = errorDescription,
        closeButtonText = rememberLocalizedTextRes(WalletTextRes.button_ok),
        onDismissRequest = onDismissRequest,
        icon = Icons.Default.Warning,
        iconColor = LocalAppColorScheme.current.error
    )
}

@Composable
private fun Preview_ErrorDialogContent() {
    DynamicWalletAppTheme {
        ErrorDialogContent(
            errorDescription = rememberLocalizedTextRes(WalletTextRes.error_unknown),
            onDismissRequest = {}
        )
    }
}
