package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.walletui.ui.screens.ticket.detail.createTicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.localAppColorScheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

@Composable
fun Preview_PassTicketView_NoQR() {
    // The holder name is set explicitly because printData is nullable; when it is null the copy
    // keeps null and the view renders without a name.
    val ticket = PreviewHelper.getTicketWithPass().let {
        it.copy(
            printData = it.printData?.copy(
                name = "Max Mustermann"
            )
        )
    }

    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(localAppColorScheme.current.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Forces the TICKET_WITHOUT_QR status so this preview shows the pass layout with no QR
            // code, whatever the sample ticket holds.
            val ticketInfo = createTicketWithActionsAndInfo(
                ticket = ticket,
                status = QRCodeTicketStatus.TICKET_WITHOUT_QR,
            )
            // The empty lambda ignores the action callback, since a preview needs no interaction.
            PassTicketView(info = ticketInfo, {})
        }
    }
}
