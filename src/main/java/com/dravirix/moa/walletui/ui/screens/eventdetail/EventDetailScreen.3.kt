package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.dravirix.moa.android.core.connect.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.messagehub.models.WalletMessageHubInfo
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketWithPassDescription
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.ArtistInfoView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.ArtistPlaylistView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.DetailEventInfoView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.FanSaleView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.ServiceNewsView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.VenueInfoView
import com.dravirix.moa.walletui.ui.screens.p24only.DetailEventInfoP24View
import com.dravirix.moa.walletui.ui.screens.p24only.FAQButtonView
import com.dravirix.moa.walletui.ui.screens.p24only.SeatMapInfoView
import com.dravirix.moa.walletui.ui.screens.p24only.SponsorsView
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.MessageHubInfoListView
import com.dravirix.moa.walletui.ui.screens.p24only.souvenirticket.SouvenirTicketView
import com.dravirix.moa.walletui.ui.theme.localAppColorScheme
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.theme.localAppTypography
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider
import java.util.Locale

// Fills the lazy list with the event, service news, ticket groups, seat map, sponsor and artist sections.
private fun LazyListScope.eventDetailLazyContent(
    event: LiveEvent?,
    isMoa: Boolean,
    model: CatalogDetailModel?,
    canCancelTicket: Boolean,
    messageHubList: List<WalletMessageHubInfo>,
    ticketGroups: List<TicketGroupWithPassDetails>,
    showSouvenirTicket: Boolean,
    isFanSaleAvailable: Boolean?,
    artistDetail: ArtistDetailModel?,
    topSpacing: Dp,
    onDetailClick: (Any?) -> Unit,
    bottomSpacing: Dp,
    locale: Locale,
    primaryColor: Color,
    secondaryColor: Color,
    onServiceNewsClick: (Any?) -> Unit,
    onCancelTicket: () -> Unit,
    onMessageHubClick: (Any?) -> Unit,
    eventTitle: String,
    onTicketClick: (Any?, Any?) -> Unit,
    onTicketAction: (Any?, Any?) -> Unit,
    allowFanSale: Boolean,
    timeFormatter: AndroidTimeFormatter,
    onSouvenirTicketClick: (Any?) -> Unit,
    onInfoClick: (Any?) -> Unit,
    hasFanSaleTickets: Boolean,
    onFanSaleClick: () -> Unit,
    venueDetail: VenueDetailModel?,
    onVenueClick: (Any?) -> Unit,
    onArtistClick: () -> Unit,
    onPlaylistClick: (Any?, Any?) -> Unit,
    playlistTitle: String,
    onNewsClick: (Any?, Any?, Any?) -> Unit,
    showSponsorBanner: Boolean,
) {
    // Exactly one of this spacer and the event info item is emitted, so the list always begins
    // with a top gap of topSpacing whether or not the event has a name.
    if (event?.name == null) {
        item(key = "EventNameSpacer") {
            VerticalSpacer(size = topSpacing)
        }
    }
    if (event != null && event.name != null) {
        item(key = "DetailEventView") {
            eventDetailInfoItem(onDetailClick, topSpacing, event, bottomSpacing, locale, primaryColor, secondaryColor)
        }
    }
    if (isMoa && model != null) {
        model.serviceNews?.let { serviceNews ->
            item(key = "ServiceNewsView") {
                ServiceNewsView(
                    onServiceNewsClick,
                    serviceNews,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = localAppSizes.current.default)
                        .padding(top = localAppSizes.current.big),
                )
            }
        }
    }
    if (isMoa && canCancelTicket) {
        item(key = "TicketCancellationButtonView") {
            WalletPrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default)
                    .padding(top = localAppSizes.current.default),
                text = rememberLocalizedTextRes(WalletTextRes.selection_cancel_ticket_send_button),
                onClick = { onCancelTicket() },
            )
        }
    }
    if (messageHubList.isNotEmpty()) {
        item(key = "MessageHubShortsGroup") {
            MessageHubInfoListView(
                messageHubList,
                onMessageHubClick,
                Modifier
                    .fillMaxWidth()
                    .animateItem(),
            )
        }
    }

    // Active ticket groups
    ticketGroups.forEachIndexed { index, details ->
        val detailSubHeader = details.detailSubHeader
        // Only active groups yield a ticket list here; every other group type maps to null, so
        // this pass renders active groups and skips the rest without emitting any items for them.
        val ticketList = details.takeIf { it.groupType == TicketGroupingType.active }?.ticketList
        if (!ticketList.isNullOrEmpty()) {
            activeTicketsHeaderTopSpacer(details.groupType)
            // Lazy list keys must be unique across the whole list. The header key embeds the group
            // type, so two groups with the same type in ticketGroups would collide and crash at
            // runtime. The inactive pass reuses this same key prefix, which is safe only because a
            // group type appears in exactly one of the two passes.
            item(key = "groupHeaderView_${details.groupType}") {
                GroupHeaderView(details, detailSubHeader, index)
            }
            activeTicketsHeaderBottomSpacer(details.groupType)
        }
        ticketList?.let { tickets ->
            // Each ticket is keyed by its ticket id and its position in the group
            val ticketKey: (Int, TicketWithPassDescription) -> Any = { ticketIndex, item ->
                "${item.ticket.tdlTicketId}_$ticketIndex"
            }
            // Ticket keys combine tdlTicketId with the index, so a repeated ticket id inside one
            // group stays unique. A ticket at position 0 in group A and at position 0 in group B
            // with the same id would still share a key, e.g. "42_0" in both.
            items(
                tickets.size,
                EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x5x2x1(ticketKey, tickets),
                EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x5x2x2(tickets),
                EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x5x2x3(
                    tickets,
                    event,
                    eventTitle,
                    onTicketClick,
                    onTicketAction,
                    allowFanSale,
                    timeFormatter,
                ),
            )
        }
    }

    // The seat map shows only for the non-Moa variant and only when the event has a non-empty URL;
    // a null event counts as empty and hides it.
    val showSeatMap = !isMoa && !event?.seatMapUrl.isNullOrEmpty()
    if (showSeatMap) {
        // Re-reads the URL to obtain a non-null value; after the showSeatMap check this let always
        // runs.
        event?.seatMapUrl?.let { seatMapUrl ->
            seatMapTopSpacer()
            item(key = "SeatMapInfoSection") {
                SeatMapInfoView(
                    seatMapUrl,
                    primaryColor,
                    secondaryColor,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = localAppSizes.current.default),
                )
            }
            seatMapBottomSpacer()
        }
    }

    // Inactive ticket groups
    ticketGroups.forEachIndexed { index, details ->
        val detailSubHeader = details.detailSubHeader
        // Mirror of the active pass: every group whose type is not active, including any with a
        // null type, is rendered here, after the seat map, so inactive groups always appear below
        // it.
        val ticketList = details.takeIf { it.groupType != TicketGroupingType.active }?.ticketList
        if (!ticketList.isNullOrEmpty()) {
            item(key = "InActiveTicketsHeaderTopSpacer_${details.groupType}") {
                // When the seat map sits above, its bottom spacer already adds space, so the
                // header top gap shrinks from huge to default to avoid a doubled gap.
                if (showSeatMap) {
                    VerticalSpacer(size = localAppSizes.current.default)
                } else {
                    VerticalSpacer(size = localAppSizes.current.huge)
                }
            }
            item(key = "groupHeaderView_${details.groupType}") {
                GroupHeaderView(details, detailSubHeader, index)
            }
            inActiveTicketsHeaderBottomSpacer(details.groupType)
        }
        ticketList?.let { tickets ->
            // Each ticket is keyed by its ticket id and its position in the group
            val ticketKey: (Int, TicketWithPassDescription) -> Any = { ticketIndex, item ->
                "${item.ticket.tdlTicketId}_$ticketIndex"
            }
            items(
                tickets.size,
                EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x7x3x1(ticketKey, tickets),
                EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x7x3x2(tickets),
                EventDetailScreenEventDetailContentP3BwLZQLambdaInlinedItemsIndexedDefaultClosure3x0x7x3x3(
                    tickets,
                    event,
                    eventTitle,
                    onTicketClick,
                    onTicketAction,
                    allowFanSale,
                ),
            )
        }
    }

    if (!isMoa && showSouvenirTicket) {
        souvenirTopSpacer()
        item(key = "SouvenirTicketView") {
            SouvenirTicketView(
                onSouvenirTicketClick,
                onInfoClick,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default),
            )
        }
    }
    // A null availability hides the fan sale section, the same as false; all three flags must hold
    // for it to appear.
    isFanSaleAvailable?.let { fanSaleAvailable ->
        if (fanSaleAvailable && hasFanSaleTickets && allowFanSale) {
            fanSaleTopSpacer()
            item(key = "FanSaleView") {
                FanSaleView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = localAppSizes.current.default),
                    title = rememberLocalizedTextRes(WalletTextRes.detail_fansale_title),
                    text = rememberLocalizedTextRes(WalletTextRes.detail_fansale_text),
                    onClick = { onFanSaleClick() },
                )
            }
        }
    }
    if (!isMoa) {
        faqSectionTopSpacer()
        item(key = "FAQSection") {
            FAQButtonView(
                onInfoClick,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default),
            )
        }
    }
    // The venue section depends only on the event having a venue, not on isMoa, so both variants
    // show it.
    event?.venue?.let { venue ->
        // Without loaded venue details, fall back to the venue's id and name
        val venueModel = venueDetail ?: VenueDetailModel(venue.id, venue.name, null, null, null, null, null, null)
        moaVenueInfoTopSpacer()
        item(key = "MOAVenueInfoView") {
            VenueInfoView(
                venueModel,
                venue,
                onVenueClick,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default),
            )
        }
    }
    // This single item holds the spacer, title and artist view together, so they scroll in and out
    // of the list as one unit.
    if (isMoa && artistDetail != null) {
        item(key = "ArtistInfo") {
            VerticalSpacer(size = localAppSizes.current.big)
            WalletText(
                modifier = Modifier.padding(horizontal = localAppSizes.current.default),
                text = rememberLocalizedTextRes(WalletTextRes.detail_event_title),
                color = localAppColorScheme.current.typo,
                textAlign = TextAlign.Center,
                style = localAppTypography.current.h1,
            )
            VerticalSpacer(size = localAppSizes.current.big)
            ArtistInfoView(
                artistDetail,
                onArtistClick,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = localAppSizes.current.default)
                    .padding(top = localAppSizes.current.default),
            )
        }
    }
    model?.seriesText?.let { seriesText ->
        val artistName = if (event?.artist?.name != null) event.artist?.name else event?.name
        item(key = "DetailEventInfoView") {
            if (isMoa) {
                DetailEventInfoView(
                    seriesText,
                    artistName,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = localAppSizes.current.default)
                        .padding(top = localAppSizes.current.big),
                )
            } else {
                DetailEventInfoP24View(
                    seriesText,
                    artistName,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = localAppSizes.current.default)
                        .padding(top = localAppSizes.current.xl),
                )
            }
        }
    }
    if (isMoa) {
        artistDetail?.let { artist ->
            if (!artist.iTunesArtist?.tracks.isNullOrEmpty()) {
                item(key = "ArtistPlaylistView") {
                    ArtistPlaylistView(
                        artist,
                        onPlaylistClick,
                        playlistTitle,
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = localAppSizes.current.default)
                            .padding(top = localAppSizes.current.big),
                    )
                }
            }
            if (!artist.news.isNullOrEmpty()) {
                item(key = "ArtistNewsView") {
                    artistNewsItem(artist, onNewsClick)
                }
            }
        }
        // Only the Moa variant ends with the xxl bottom spacer; the other variant ends with the
        // sponsors item, which carries its own top spacing instead.
        bottomSpacer()
    } else {
        // The sponsors item is always emitted for the non-Moa variant; showSponsorBanner only
        // selects which banner P24InfoProvider returns.
        item(key = "SponsorsView") {
            VerticalSpacer(size = localAppSizes.current.sponsorsVSpacing)
            SponsorsView(
                P24InfoProvider.getSponsorBanner(showSponsorBanner),
                onInfoClick,
                Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Fixed keys: each of these single-instance spacers may be emitted at most once per list, or the
 * keys would clash.
 */
private fun LazyListScope.seatMapTopSpacer() {
    item(key = "SeatMapTopSpacer") {
        VerticalSpacer(size = localAppSizes.current.big)
    }
}

private fun LazyListScope.seatMapBottomSpacer() {
    item(key = "SeatMapBottomSpacer") {
        VerticalSpacer(size = localAppSizes.current.big)
    }
}

/**
 * Keyed by group type so each active group gets its own spacer; the key prefix differs from the
 * inactive one, so the two passes never collide on it.
 */
private fun LazyListScope.activeTicketsHeaderBottomSpacer(groupType: TicketGroupingType?) {
    item(key = "ActiveTicketsHeaderBottomSpacer_$groupType") {
        VerticalSpacer(localAppSizes.current.small)
    }
}

private fun LazyListScope.activeTicketsHeaderTopSpacer(groupType: TicketGroupingType?) {
    item(key = "ActiveTicketsHeaderTopSpacer_$groupType") {
        VerticalSpacer(localAppSizes.current.default)
    }
}

/**
 * Keyed by group type so spacers of separate inactive groups keep distinct keys.
 */
private fun LazyListScope.inActiveTicketsHeaderBottomSpacer(groupType: TicketGroupingType?) {
    item(key = "InActiveTicketsHeaderBottomSpacer_$groupType") {
        VerticalSpacer(localAppSizes.current.small)
    }
}

private fun LazyListScope.souvenirTopSpacer() {
    item(key = "SouvenirTopSpacer") {
        VerticalSpacer(localAppSizes.current.default)
    }
}

private fun LazyListScope.fanSaleTopSpacer() {
    item(key = "FanSaleTopSpacer") {
        VerticalSpacer(localAppSizes.current.default)
    }
}

private fun LazyListScope.faqSectionTopSpacer() {
    item(key = "FAQSectionTopSpacer") {
        VerticalSpacer(localAppSizes.current.default)
    }
}

private fun LazyListScope.moaVenueInfoTopSpacer() {
    item(key = "MOAVenueInfoTopSpacer") {
        VerticalSpacer(size = localAppSizes.current.default)
    }
}

/**
 * Uses a plain Spacer with height rather than VerticalSpacer, so this gap is set in xxl directly.
 */
private fun LazyListScope.bottomSpacer() {
    item(key = "BottomSpacer") { Spacer(Modifier.height(localAppSizes.current.xxl)) }
}
