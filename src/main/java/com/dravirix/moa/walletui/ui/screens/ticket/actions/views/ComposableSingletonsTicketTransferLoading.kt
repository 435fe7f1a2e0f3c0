/*
 * Keeps one composable lambda that shows TicketActionLoading over the whole screen, padded so its
 * content stays clear of the status and navigation bars.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$TicketTransferLoadingKt` {

    internal val `lambda$1997644381`: @Composable () -> Unit = {
        TicketActionLoading(modifier = Modifier.fillMaxSize().systemBarsPadding())
    }
}
