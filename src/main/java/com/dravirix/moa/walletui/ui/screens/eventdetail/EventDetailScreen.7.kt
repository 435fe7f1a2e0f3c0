package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import com.dravirix.moa.walletui.ui.utils.rememberColorsFromEvent

/**
 * Preview only: every callback is a no-op and all data comes from PreviewHelper, so nothing here
 * touches network or navigation.
 */
@Preview(name = "EventDetail Content", group = "Mobile")
@Composable
fun Preview_EventDetailContentP24Dark() {

    val uiState = PreviewHelper.getPreviewDummyEvent()

    // The bar button and collapsing title colors are derived from the dummy event, so the preview
    // shows the colors a real event would produce.
    val (topAppBarButtonColor, collapsingTitlesColor) = rememberColorsFromEvent(event = uiState)

    // Two groups, one active with a count of 1 and one sold without a count, so both header
    // variants render in the same preview.
    val ticketGroups = listOf(
        TicketGroupWithPassDetails(
            type = TicketGroupingType.active,
            header = DetailSubHeader(
                title = TextResourceEnum.detail_ticketgroup_sold,
                count = 1,
                subtitle = TextResourceEnum.detail_ticketgroup_subtitle,
            ),
            ticketsWithPass = listOf(TicketWithPassDescription(PreviewHelper.getTicketWithPass("_ticket_id_1_"),PreviewHelper.getTicketInfoBasic()))
        ),
        TicketGroupWithPassDetails(
            type = TicketGroupingType.sold,
            header = DetailSubHeader(
                title = TextResourceEnum.detail_ticketgroup_sold,
                subtitle = TextResourceEnum.detail_ticketgroup_subtitle,
            ),
            ticketsWithPass = listOf(TicketWithPassDescription(PreviewHelper.getTicketWithPass("_ticket_id_2_"),PreviewHelper.getTicketInfoBasic()))
        )

    )
    val messageHubMessages = PreviewHelper.getMessageHubMessages()
    val artistDetailModel = PreviewHelper.getArtistDetailModel()
    val venueDetailModel = PreviewHelper.getVenueDetailModel()
    val genreGroupCatalogDetailModel = PreviewHelper.getCatalogDetailModel()

    // Passing false pins the theme variant instead of following the device setting, so the preview
    // renders the same on every machine.
    DynamicWalletAppTheme(false) {
        Surface {

            // The arguments are positional, so their order must match the EventDetailContent
            // parameter list; inserting or reordering a parameter there shifts every value here
            // without a compile error when adjacent types agree. The null fills a nullable
            // parameter.
            EventDetailContent(
                rememberLazyListState(),
                1.0f,
                0.dp,
                "proin",
                topAppBarButtonColor,
                collapsingTitlesColor,
                PreviewHelper.getAppLocale(),

                { _: String, _: Ticket -> },
                { _, _ -> },
                messageHubMessages,
                { },

                true,
                { },
                ticketGroups,
                uiState,
                artistDetailModel,
                venueDetailModel,
                genreGroupCatalogDetailModel,
                false,
                false,

                { },
                { },
                { },
                { _, _: ITunesTrack -> },
                null,
                { _, _: String, _: ArtistNews -> },
                { },
                { },
                { },
                { _: WebViewScreenNavArgs -> },
            )
        }
    }

}

/**
 * Shows the loading indicator alone, under the default theme arguments.
 */
@Preview(name = "Loading State", group = "Mobile")
@Composable
private fun Preview_Loading() {

    DynamicWalletAppTheme {

        Surface {
            CircularProgressIndicator()
        }

    }

}
