package com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.walletui.ui.utils.PreviewHelper

import java.util.Locale

/**
 * Previews the dialog with sample messages and a fixed en-GB locale, no visit callback and the
 * close button disabled.
 */
@Preview
@Composable
private fun MessageHubInfoDialogScreenPreview() {
    Surface {
        MessageHubInfoDialogContent(
            onBackClick = { },
            messages = PreviewHelper.messageHubMessages,
            onSetMessagesVisited = null,
            isCloseButtonEnabled = false,
            appLocale = Locale("en", "GB"),
        )
    }
}
