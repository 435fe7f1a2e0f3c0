package com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.walletui.ui.utils.PreviewHelper

import java.util.Locale

/**
 * Previews the dialog with sample messages and a fixed en-GB locale, nothing highlighted and not
 * loading.
 */
@Preview
@Composable
private fun MessageHubInfoDialogScreenPreview() {
    Surface {
        MessageHubInfoDialogContent(
            onDismiss = { },
            messages = PreviewHelper.getMessageHubMessages(),
            highLightedMessageId = null,
            isLoading = false,
            appLocale = Locale("en", "GB"),
        )
    }
}
