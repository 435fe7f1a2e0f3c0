package com.dravirix.moa.walletui.ui.screens.ticket.actions.forward

import com.dravirix.moa.android.core.connect.formatting.date.AndroidDateFormatter
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper

class TransferStartInfoTextMapper(
    private val resourceMapper: TextResourceMapper,
    private val dateFormatter: AndroidDateFormatter,
) {
    /**
     * This returns null when the formatter yields null, or when an active window has no
     * activationEnd. An expired window always yields text, with no date.
     */
    fun map(state: TicketCTA.Transfer.TransferStart.State, timeZoneId: String?): String? = when (state) {
        is TicketCTA.Transfer.TransferStart.State.PendingActivation ->
            dateFormatter.formatEventDate(state.activationStart, null, timeZoneId, null, null, true, true, true)
                ?.let { resourceMapper.mapToText(WalletTextRes.ux_my_ticket_info_forward_pending, listOf(it)) }
        is TicketCTA.Transfer.TransferStart.State.ActiveWindow ->
            dateFormatter.formatEventDate(state.activationEnd ?: return null, null, timeZoneId, null, null, true, true, true)
                ?.let { resourceMapper.mapToText(WalletTextRes.ux_my_ticket_info_forward_until, listOf(it)) }
        is TicketCTA.Transfer.TransferStart.State.ExpiredWindow ->
            resourceMapper.mapToText(WalletTextRes.ux_my_ticket_info_forward_expired)
    }
}
