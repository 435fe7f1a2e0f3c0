package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.FanSaleTicketSelectionInfo
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.models.PersonalizationName
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.SelectableTicketView
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes

/**
 * One ticket row of the fan sale selection list; a row that is not selectable renders disabled.
 */
@Composable
internal fun FanSaleTicketListItem(
    ticketSelectionInfo: FanSaleTicketSelectionInfo,
    onClick: (FanSaleTicketInfo) -> Unit,
) {
    SelectableTicketView(
        seatViewParams = ticketSelectionInfo.seatViewParams,
        isEnabled = ticketSelectionInfo.isSelectable,
        onTicketClicked = { onClick(ticketSelectionInfo.ticketInfo) },
        modifier = Modifier
            .padding(horizontal = LocalAppSizes.current.default)
            .padding(bottom = LocalAppSizes.current.default),
        showSelectionBox = ticketSelectionInfo.isSelectable,
        isChecked = ticketSelectionInfo.isSelected,
        personalization = ticketSelectionInfo.ticketInfo.personalizationData?.let {
            PersonalizationName(firstName = it.firstName.orEmpty(), lastName = it.lastName.orEmpty())
        },
        additionalInformation = ticketSelectionInfo.ticketInfo.additionalInformation,
    )
}
