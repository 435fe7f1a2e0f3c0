/*
 * Draws one ticket row of a lazy list. It takes the list item at the given index as a
 * TicketWithPassDescription and works out the row's top padding and admission data. It builds a
 * modifier from the item scope, then hands these and the event, id, callbacks and login flag it
 * holds to DetailTicketView. The time formatter comes in through the constructor, so every row
 * drawn by one instance shares it.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.connect.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.DetailTicketView
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.resolveAdmissionData

internal class EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x5x2x3(
    private val items: List<Any?>,
    private val event: LiveEvent?,
    private val tdlEventId: String,
    private val onTicketClicked: (String, Ticket) -> Unit,
    private val onTicketTransferClicked: (Ticket, TicketCTA) -> Unit,
    private val isLoggedIn: Boolean,
    private val timeFormatter: AndroidTimeFormatter
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // The cast throws ClassCastException if the element at this index is any other type,
        // including null.
        val ticketWithPassDescription = items[itemIndex] as TicketWithPassDescription
        val defaultSize = LocalAppSizes.current.default
        // no top spacing before the first ticket
        val topPadding = remember(itemIndex) {
            // For example, index 0 gives 0.dp and index 3 gives the theme's default size, so rows
            // after the first are spaced apart.
            if (itemIndex == 0) 0.dp else defaultSize
        }
        // Keyed on the ticket wrapper and the event, so admission data is worked out again only when
        // that row's ticket or the event changes, not on each recomposition.
        val eventDate = remember(ticketWithPassDescription, event) {
            ticketWithPassDescription.ticket.resolveAdmissionData(event, timeFormatter)
        }
        // animateItem is only reachable inside LazyItemScope, hence with(scope). Horizontal and
        // top padding are applied before the animation modifier in this chain.
        val itemModifier = with(scope) {
            Modifier
                .padding(horizontal = LocalAppSizes.current.default)
                .padding(top = topPadding)
                .animateItem()
        }
        // Arguments are positional, so their order must match DetailTicketView's parameters. This
        // row passes true in the fourth slot, where the other row renderer passes false.
        DetailTicketView(
            ticketWithPassDescription.ticket,
            ticketWithPassDescription.ticketInfoBasic,
            tdlEventId,
            true,
            onTicketClicked,
            onTicketTransferClicked,
            isLoggedIn,
            itemModifier,
            event?.defaultImageUrl,
            true,
            eventDate
        )
    }
}
