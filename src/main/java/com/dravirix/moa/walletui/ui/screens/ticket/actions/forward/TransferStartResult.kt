/*
 * Outcomes of starting a transfer: open the transfer screen, or show forwarding info.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.forward

sealed class TransferStartResult {

    object NavigateToTransferScreen : TransferStartResult()

    object ShowDialogWithForwardingInfo : TransferStartResult()
}
