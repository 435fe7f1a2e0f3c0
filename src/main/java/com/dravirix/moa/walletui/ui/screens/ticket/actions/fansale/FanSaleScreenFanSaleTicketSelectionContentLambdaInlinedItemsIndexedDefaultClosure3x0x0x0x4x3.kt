/*
 * Draws one row of a lazy ticket list for a given index. The selection info at that position feeds
 * a SelectableTicketView, and a click on the row reports that row's ticket info to the caller's
 * handler. Both the selection box and the enabled state follow isSelectable, while the check mark
 * follows isSelected.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketSelectionInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.PersonalizationName
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.SelectableTicketView
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

class FanSaleScreenFanSaleTicketSelectionContentLambdaInlinedItemsIndexedDefaultClosure3x0x0x0x4x3(
    private val items: List<FanSaleTicketSelectionInfo>,
    private val onTicketClicked: (FanSaleTicketInfo) -> Unit
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // items[index] throws if the index falls outside the list, so the item count the lazy list
        // is given must match items.size.
        val item = items[index]

        // The two padding calls give default spacing on both sides and below the row, with none
        // above, so stacked rows are separated by one default size.
        SelectableTicketView(
            seatViewParams = item.seatViewParams,
            isEnabled = item.isSelectable,
            onTicketClicked = { onTicketClicked(item.ticketInfo) },
            modifier = Modifier
                .padding(
                    horizontal = LocalAppSizes.current.default,
                    vertical = 0.dp
                )
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = LocalAppSizes.current.default
                ),
            showSelectionBox = item.isSelectable,
            isChecked = item.isSelected,
            personalization = item.ticketInfo.personalizationData?.let {
                // A missing first or last name becomes an empty string, and a null
                // personalizationData passes no personalization at all.
                PersonalizationName(
                    firstName = it.firstName.orEmpty(),
                    lastName = it.lastName.orEmpty()
                )
            },
            additionalInformation = item.ticketInfo.additionalInformation
        )
    }
}
