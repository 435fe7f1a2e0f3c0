/*
 * Draws one ticket row of a lazy list. It takes the list item at the index as a
 * TicketWithPassDescription, works out top padding and admission data, and builds a modifier from
 * the item scope. It then passes these to DetailTicketView together with the held event, id,
 * callbacks and login flag. It differs from the sibling renderer in getting its time formatter
 * inside the composition and in passing false as the fourth argument.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravirix.moa.android.core.ui.formatting.time.rememberTimeFormatter
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.DetailTicketView
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.resolveAdmissionData

internal class EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x7x3x3(
    private val items: List<Any?>,
    private val event: LiveEvent?,
    private val tdlEventId: String,
    private val onTicketClicked: (String, Ticket) -> Unit,
    private val onTicketTransferClicked: (Ticket, TicketCTA) -> Unit,
    private val isLoggedIn: Boolean
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // The cast throws ClassCastException if the element at this index is any other type,
        // including null.
        val ticketWithPassDescription = items[itemIndex] as TicketWithPassDescription
        val defaultSize = LocalAppSizes.current.default
        // no top spacing before the first ticket
        val topPadding = remember(itemIndex) {
            // For example, index 0 gives 0.dp and index 3 gives the theme's default size.
            if (itemIndex == 0) 0.dp else defaultSize
        }
        // The formatter is obtained during composition here rather than passed in by the caller.
        val timeFormatter = rememberTimeFormatter()
        // Keyed on the ticket wrapper and the event only, so admission data is worked out again
        // when either changes. The formatter is not a key.
        val eventDate = remember(ticketWithPassDescription, event) {
            ticketWithPassDescription.ticket.resolveAdmissionData(event, timeFormatter)
        }
        // animateItem needs LazyItemScope as receiver, hence with(scope). Both paddings come
        // before the animation modifier.
        val itemModifier = with(scope) {
            Modifier
                .padding(horizontal = LocalAppSizes.current.default)
                .padding(top = topPadding)
                .animateItem()
        }
        // Positional arguments must match DetailTicketView's parameter order. This row passes
        // false in the fourth slot.
        DetailTicketView(
            ticketWithPassDescription.ticket,
            ticketWithPassDescription.ticketInfoBasic,
            tdlEventId,
            false,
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
