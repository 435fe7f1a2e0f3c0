/*
 * Puts BaseDialogView in a Compose Dialog window and wires one onDismiss to both the window's
 * dismiss request and the close button. The dialog stays until the caller stops composing it, and
 * the button label defaults to the localized OK text.
 */
package com.dravirix.moa.walletui.ui.screens.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes

/**
 * Info alert: title, description and one button that closes it, as does a back press or a tap
 * outside.
 */
@Composable
fun WalletAlertDialogView(
    title: String?,
    description: String?,
    buttonText: String = rememberLocalizedTextRes(WalletTextRes.button_ok),
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        BaseDialogView(
            title = title,
            description = description,
            closeButtonText = buttonText,
            onDismissRequest = onDismiss,
        )
    }
}
