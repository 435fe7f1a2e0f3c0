package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription
import com.dravirix.moa.walletui.ui.theme.p24.P24WalletAppTheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import com.dravirix.moa.walletui.ui.utils.rememberColorsFromEvent

// Preview of the event detail content, filled with dummy data and no-op callbacks.
@Composable
fun Preview_EventDetailContentP24() {
    val event = PreviewHelper.getPreviewDummyEvent()
    // The colors are taken from the dummy event. Their first and second values are handed on
    // separately below, in that order.
    val colors = event.rememberColorsFromEvent()
    // There are two groups, one active and one sold, each holding a single ticket. This lets the
    // preview show more than one group section.
    val list = listOf(
        TicketGroupWithPassDetails(
            passOrganizerState = TicketGroupingType.active,
            label = DetailSubHeader(
                labelResource = TextResourceEnum.detail_ticketgroup_active,
                textResourceSubtitle = TextResourceEnum.detail_ticketgroup_subtitle,
            ),
            tickets = listOf(
                TicketWithPassDescription(
                    ticket = PreviewHelper.getTicketWithPass(
                        ticketId = "_ticket_id_1_"
                    ),
                    ticketInfoResource = PreviewHelper.ticketInfoBasic,
                )
            )
        ),
        TicketGroupWithPassDetails(
            passOrganizerState = TicketGroupingType.sold,
            label = DetailSubHeader(
                labelResource = TextResourceEnum.detail_ticketgroup_sold,
                textResourceSubtitle = TextResourceEnum.detail_ticketgroup_subtitle,
            ),
            tickets = listOf(
                TicketWithPassDescription(
                    ticket = PreviewHelper.getTicketWithPass(
                        ticketId = "_ticket_id_2_"
                    ),
                    ticketInfoResource = PreviewHelper.ticketInfoBasic,
                ),
            )
        ),
    )
    val list2 = PreviewHelper.messageHubMessages
    val artistDetailModel = PreviewHelper.getArtistDetailModel()
    val venueDetailModel = PreviewHelper.getVenueDetailModel()
    val catalogDetailModel = PreviewHelper.getCatalogDetailModel()
    // The theme wraps the Surface so that the Material3 Surface picks up this theme's colors
    // instead of the defaults.
    P24WalletAppTheme {
        Surface {
            // Arguments are passed by position, so their order must follow the parameter list of
            // EventDetailContent, and any change there has to be mirrored here. The callbacks
            // ignore their inputs, so interacting with the preview has no effect.
            EventDetailContent(
                rememberLazyListState(),
                1.0f,
                0.dp,
                "proin",
                colors.first,
                colors.second,
                PreviewHelper.getAppLocale(),
                { _, _ -> },
                { _, _ -> },
                list2,
                { },
                true,
                { },
                list,
                event,
                artistDetailModel,
                venueDetailModel,
                catalogDetailModel,
                false,
                false,
                { },
                { },
                { },
                { _, _ -> },
                null,
                { _, _, _ -> },
                { },
                { },
                { },
                { },
            )
        }
    }
}
