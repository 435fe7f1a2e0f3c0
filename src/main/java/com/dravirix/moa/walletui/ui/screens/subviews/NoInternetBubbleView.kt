/*
 * Shows a warning as a yellow bubble with centered text, centered across the full available width.
 * The message comes from the `ux_warning_no_internet` text resource. Two previews render it under
 * the two variants of `DynamicWalletAppTheme`.
 */
package com.dravirix.moa.walletui.ui.screens.subviews

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme

@Composable
fun NoInternetBubbleView(
    modifier: Modifier = Modifier
) {
    // The message is resolved here rather than taken as a parameter, so every caller shows the
    // same text.
    val warningText = rememberLocalizedTextRes(textRes = WalletTextRes.ux_warning_no_internet)
    // `fillMaxWidth` is chained after the caller's modifier, and `CenterHorizontally` then centers
    // the bubble within that width, whatever width the bubble itself takes.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BubbleView(
            bubbleText = warningText,
            textAlign = TextAlign.Center,
            backgroundType = InfoHighlightEnum.YELLOW
        )
    }
}


/**
 * The two previews differ only in the boolean passed to `DynamicWalletAppTheme`.
 */
@Preview
@Composable
private fun Moa_NoInternetBubbleViewPreview() {
    DynamicWalletAppTheme(true) {
        NoInternetBubbleView()
    }
}

@Preview
@Composable
private fun MiCo_NoInternetBubbleViewPreview() {
    DynamicWalletAppTheme(false) {
        NoInternetBubbleView()
    }
}
