/*
 * Draws one lazy-list row. It casts the item at the given index to CancelTicketSelectionInfo and
 * shows it as a SelectableTicketView. A click on the view passes that row's ticketInfo to
 * onTicketClicked.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.models.CancelTicketSelectionInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.SelectableTicketView
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

class CancelTicketScreenCancelTicketSelectionDialogContentLambdaInlinedItemsIndexedDefaultClosure4x0x0x0x4x3(
    private val items: List<Any>,
    private val onTicketClicked: (CancelTicketInfo) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if items holds any other type, so callers must pass only
        // CancelTicketSelectionInfo.
        val ticketSelectionInfo = items[index] as CancelTicketSelectionInfo
        // The click lambda is remembered with onTicketClicked and the row's info as keys, so it is
        // rebuilt only when either changes; isSelectable is passed to two separate parameters, and
        // both paddings use LocalAppSizes.current.default.
        SelectableTicketView(
            ticketSelectionInfo.seatViewParams,
            ticketSelectionInfo.isSelectable,
            remember(onTicketClicked, ticketSelectionInfo) {
                { onTicketClicked(ticketSelectionInfo.ticketInfo) }
            },
            Modifier
                .padding(horizontal = LocalAppSizes.current.default)
                .padding(bottom = LocalAppSizes.current.default),
            ticketSelectionInfo.isSelectable,
            ticketSelectionInfo.isSelected,
        )
    }
}
