/*
 * Decides the UI reaction to a transfer-start state: only an active window navigates to the
 * transfer screen, while a pending or expired window shows the forwarding info dialog.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.forward

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

class HandleTransferStartUseCase() {

    fun run(state: TicketCTA.Transfer.TransferStart.State): TransferStartResult = when (state) {
        is TicketCTA.Transfer.TransferStart.State.PendingActivation -> TransferStartResult.ShowDialogWithForwardingInfo
        is TicketCTA.Transfer.TransferStart.State.ActiveWindow -> TransferStartResult.NavigateToTransferScreen
        is TicketCTA.Transfer.TransferStart.State.ExpiredWindow -> TransferStartResult.ShowDialogWithForwardingInfo
    }
}
