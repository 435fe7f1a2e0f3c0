/*
 * Shows a progress indicator centred in a box that the caller sizes and places through the
 * modifier; a preview renders it inside the app theme.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.views

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.walletui.ui.screens.subviews.ProgressBox
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme

@Composable
fun TicketActionLoading(modifier: Modifier = Modifier) {
    Box(modifier) {
        // The caller's modifier stays on the outer Box, so the indicator gets only centre
        // alignment.
        ProgressBox(
            modifier = Modifier.align(
                Alignment.Center
            )
        )
    }
}

@Preview
@Composable
private fun Preview_TicketActionLoading() {
    DynamicWalletAppTheme {
        TicketActionLoading()
    }
}
