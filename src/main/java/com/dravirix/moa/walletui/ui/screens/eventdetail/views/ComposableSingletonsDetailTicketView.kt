/*
 * Renders DetailTicketView once, for a sample ticket with a pass taken from PreviewHelper. It
 * builds an ActionInfo that pairs a transfer-start CTA in an active window with the long text for
 * an assigned-pass transfer. That ActionInfo goes into TicketInfoBasic with a null first argument.
 * The view is padded by the default size from LocalAppSizes, and both callbacks ignore their
 * arguments.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoBasic
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

// Preview content for DetailTicketView.
internal object `ComposableSingletons$DetailTicketViewKt` {

    /**
     * LocalAppSizes.current is read inside the composable because a composition local can only be
     * resolved during composition.
     */
    internal val `lambda$_296575679`: @Composable () -> Unit = {
        val ticket = PreviewHelper.getTicketWithPass()
        val modifier = Modifier.padding(LocalAppSizes.current.default)
        val info = ActionInfo(
            TicketCTA.Transfer.TransferStart(
                TicketCTA.Transfer.TransferStart.State.ActiveWindow(null)
            ),
            TextResourceEnum.info_pass_assigned_transfer_action_long
        )
        val basic = TicketInfoBasic(null, info)
        DetailTicketView(
            ticket,
            basic,
            "213",
            true,
            { _: String, _: Ticket -> },
            { _: Ticket, _: TicketCTA -> },
            true,
            modifier,
            null,
            true
        )
    }
}
