/*
 * Shows a yes/no payout warning dialog with localized texts, only while showDialog is true. The
 * caller owns that flag and must clear it in its callbacks.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.dialog.BaseDialogView

@Composable
internal fun ExitDialog(
    showDialog: Boolean,
    onConfirmExit: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning early emits nothing, so hiding the dialog only requires recomposing with false.
    if (!showDialog) return

    // Dialog's own dismiss requests, such as a back press or an outside tap, go to onDismiss.
    Dialog(onDismissRequest = onDismiss) {
        BaseDialogView(
            title = rememberLocalizedTextRes(WalletTextRes.wallet_alert_warning_title),
            description = rememberLocalizedTextRes(WalletTextRes.wallet_alert_warning_payout_description),
            closeButtonText = rememberLocalizedTextRes(WalletTextRes.wallet_button_no),
            actionButtonText = rememberLocalizedTextRes(WalletTextRes.wallet_button_yes),
            onDismissRequest = { onDismiss() },
            onActionButtonClicked = { onConfirmExit() },
        )
    }
}
