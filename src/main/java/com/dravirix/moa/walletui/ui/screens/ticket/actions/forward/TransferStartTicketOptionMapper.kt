/*
 * Turns a transfer-start state into the transfer ticket option, or into null when no info text
 * exists for it.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.forward

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketOption
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketOptionKey

class TransferStartTicketOptionMapper(private val infoTextMapper: TransferStartInfoTextMapper) {
    fun map(state: TicketCTA.Transfer.TransferStart.State, timeZoneId: String?): TicketOption? {
        // A null info text means no option is shown at all, whatever the state.
        val infoText = infoTextMapper.map(state, timeZoneId) ?: return null
        // The options button shows only for an active window with a known activation end; any
        // other state, or a null end, gives false.
        val arrow = state is TicketCTA.Transfer.TransferStart.State.ActiveWindow && state.activationEnd != null
        return TicketOption(
            actionKey = TicketOptionKey.TRANSFER, message = infoText, showsTicketOptionsButton = arrow
        )
    }
}
