/*
 * Shows a modal dialog asking the user to confirm TAN validation for a phone number, passing four
 * localized strings and the theme tint to BaseDialogView.
 */
package com.dravirix.moa.walletui.ui.screens.dialog

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import kotlin.collections.listOf

@Composable
fun TanValidateDialog(
    phoneNumber: String,
    onActionButtonClicked: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // One onDismissRequest handles both the platform dismissal (back press or tapping outside)
    // and, below, the close button, so callers get one dismissal path.
    Dialog(onDismissRequest = onDismissRequest) {
        val headline = rememberLocalizedTextRes(WalletTextRes.tanvalidation_hint_headline)
        // The phone number is the only argument given when formatting the localized hint text.
        val text = rememberLocalizedTextRes(WalletTextRes.tanvalidation_hint_text, listOf(phoneNumber))
        val okButtonText = rememberLocalizedTextRes(WalletTextRes.tan_ok_button)
        val cancelButtonText = rememberLocalizedTextRes(WalletTextRes.tan_cancel_button)

        BaseDialogView(
            title = headline,
            description = text,
            closeButtonText = cancelButtonText,
            buttonTextColor = LocalAppColorScheme.current.tint,
            onDismissRequest = onDismissRequest,
            onActionButtonClicked = onActionButtonClicked,
            actionButtonText = okButtonText
        )
    }
}

@Preview
@Composable
fun TanValidateDialogPreview() = DynamicWalletAppTheme(true) {
    // The preview uses an empty phone number and no-op callbacks, so it renders without real data.
    TanValidateDialog("", { }, { })
}
