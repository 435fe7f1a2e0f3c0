/*
 * Builds the scrollable body of an event detail screen as a LazyColumn of five fixed rows: event
 * summary, artist block, messages and tickets, catalog extras, and a keepsake section. One private
 * composable receives the loaded event, artist, venue, catalog, ticket and message data plus
 * callbacks, and hands each callback to the row that uses it. Feature-toggle parameters default to
 * values read from LocalAppUIFeatureToggle, so callers may omit them. Alongside the rows, it logs
 * duplicate ticket ids when the grouped ticket list changes and passes both lists and the shared
 * LazyListState to ScrollToTopEvaluator.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dravirix.moa.android.core.ui.formatting.time.rememberTimeFormatter
import com.dravirix.moa.android.core.ui.logging.rememberLoggingService
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ITunesTrack
import com.dravirix.moa.wallet.api.liveevent.models.catalog.VenueDetailModel
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoClickData
import com.dravirix.moa.walletui.ui.screens.webview.screens.WebViewScreenNavArgs
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.Log
import org.jetbrains.compose.resources.stringResource
import java.util.Locale

@Composable
private fun EventDetailContent(
    lazyListState: LazyListState,
    contentTransparency: Float,
    toolbarHeight: Dp,
    tdlEventId: String,
    fgColor: Color,
    bgColor: Color,
    appLocale: Locale,
    onTicketClicked: (String, Ticket) -> Unit,
    onTicketTransferClicked: (Ticket, TicketCTA) -> Unit,
    messagePreviewList: List<Message>,
    onNavigateToMessageHub: (String) -> Unit,
    isLoggedIn: Boolean,
    onTrackEvent: (TrackingEventKey) -> Unit,
    groupedTicketList: List<TicketGroupWithPassDetails>,
    event: LiveEvent?,
    artistInfo: ArtistDetailModel?,
    venueInfo: VenueDetailModel?,
    catalogInfo: CatalogDetailModel?,
    resaleAllowed: Boolean?,
    isEventCancellationForRefundAllowed: Boolean,
    onShowFanSale: () -> Unit,
    onVenueInfoClicked: (VenueInfoClickData) -> Unit,
    onArtistInfoClicked: () -> Unit,
    onITunesClicked: (Int, ITunesTrack) -> Unit,
    playedTrackId: String,
    onNewsClicked: (Int, String, ArtistNews) -> Unit,
    onFirstItemHeightUpdated: (Int) -> Unit,
    onShowTicketCancellationSelectionForEvent: () -> Unit,
    onShowServiceNews: (String) -> Unit,
    onShowWebView: (WebViewScreenNavArgs) -> Unit,
    modifier: Modifier = Modifier,
    isFanSaleFeatureEnabled: Boolean = LocalAppUIFeatureToggle.current.showFanSaleView,
    isSouvenirTicketFeatureEnabled: Boolean = LocalAppUIFeatureToggle.current.showSouvenirTicketView,
    isMOA: Boolean = LocalAppUIFeatureToggle.current.isMOA
) {
    // True under preview or inspection; row 1 then passes null for resaleAllowed instead of the
    // real value.
    val inspecting = LocalInspectionMode.current
    val logger = rememberLoggingService()
    // Keyed on groupedTicketList, so the check restarts only when the list changes. Example: ids
    // [a, b, a] give groups {a=[a, a], b=[b]}, the size filter leaves {a}, and "[a]" is logged.
    LaunchedEffect(groupedTicketList) {
        val allIds = groupedTicketList.flatMap { it.ticketList }.map { ticket -> ticket.ticket.tdlTicketId }
        val duplicates = allIds.groupBy { it }.filterValues { it.size > 1 }
        if (duplicates.keys.isNotEmpty()) {
            logger.logMessage("EventDetailContent, duplicate LazyColumn ticket key(s) detected: ${duplicates.keys}")
        }
    }
    // Called on every composition with the current lists and the same LazyListState that the
    // LazyColumn below uses.
    ScrollToTopEvaluator(groupedTicketList, messagePreviewList, lazyListState)
    // Runs on each recomposition; the safe calls print "null" when event or artistInfo is missing.
    Log.d(
        "EventDetailContent",
        "--> EventDetailContent webEventId : ${event?.webEventId}, Artist Id ${artistInfo?.artistId}"
    )
    val fanSaleView = isFanSaleFeatureEnabled
    val moaView = isMOA
    val souvenirView = isSouvenirTicketFeatureEnabled

    // True only when at least one group holds a ticket, so a list made up only of empty groups
    // gives false.
    val hasTicketGroups = remember(groupedTicketList) { groupedTicketList.any { it.ticketList.isNotEmpty() } }
    // The keys are booleans, so the value is recomputed when a condition flips, not when, for
    // example, the event name text changes.
    val showSouvenirSection = remember(
        souvenirView,
        event?.name != null,
        hasTicketGroups,
        catalogInfo?.seriesText != null,
        messagePreviewList.isNotEmpty()
    ) {
        // Requires the souvenir toggle plus any one kind of content. Example: toggle on, name
        // null, no tickets, no series text, one message gives true; toggle off always gives false.
        souvenirView && (event?.name != null || hasTicketGroups || catalogInfo?.seriesText != null || messagePreviewList.isNotEmpty())
    }
    val formatter = rememberTimeFormatter()
    // Five rows keyed "0" to "4", so row identity follows position and does not depend on
    // which content is present.
    val lazyContent: LazyListScope.() -> Unit = {
        items(5, { index: Int -> index.toString() }) { index ->
            when (index) {
                // A row whose condition fails still takes its index but composes nothing.
                0 -> {
                    // Shown only when the event has a name; a null name leaves row 0 empty.
                    if (event?.name != null) {
                        EventDetailsInfo(event = event, moaView = moaView, fanSaleView = fanSaleView, onShowFanSale = onShowFanSale)
                    }
                }
                1 -> {
                    // Row 1 depends only on artistInfo; venueInfo and the event fields are passed
                    // through and may be null.
                    if (artistInfo != null) {
                        Spacer(modifier = Modifier.height(20.dp))
                        // eventTime is filled from ticketingCutOffDate, not from the event start
                        // time.
                        ArtistInfo(
                            toolbarHeight = toolbarHeight,
                            artist = artistInfo,
                            resaleAllowed = resaleAllowed.takeIf { !inspecting },
                            onFirstItemHeightUpdated = onFirstItemHeightUpdated,
                            contentTransparency = contentTransparency,
                            venueInfo = venueInfo,
                            eventISODateTime = event?.eventISODateTime,
                            eventTime = event?.ticketingCutOffDate,
                            onVenueInfoClicked = onVenueInfoClicked,
                            onArtistInfoClicked = onArtistInfoClicked
                        )
                    }
                }
                // Always composed, even when catalogInfo is null; the null check is left to
                // AdditionalInfo.
                3 -> {
                    AdditionalInfo(
                        catalog = catalogInfo,
                        onItunesTrackClick = onITunesClicked,
                        selectedTrackId = playedTrackId,
                        onNewsClick = onNewsClicked
                    )
                }
                // Tests groupedTicketList.isNotEmpty() rather than hasTicketGroups. Example: one
                // group with no tickets and no messages still shows MyEvents.
                2 -> {
                    if (messagePreviewList.isNotEmpty() || groupedTicketList.isNotEmpty()
                    ) {
                        Spacer(modifier = Modifier.height(20.dp))
                        // The refund-cancellation flag goes only to this section.
                        MyEvents(messagePreviewList, groupedTicketList, isEventCancellationForRefundAllowed)
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
                else -> {
                    // Handles index 4, the last of the five rows.
                    if (showSouvenirSection) {
                        Spacer(modifier = Modifier.height(20.dp))
                        Spacer(modifier = Modifier.height(20.dp))
                        Text(
                            text = stringResource(Res.string.keepsake_session_headline),
                            fontSize = 21.sp,
                            fontFamily = OrkneySubFont,
                            modifier = Modifier.padding(horizontal = 20.dp)
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            text = stringResource(Res.string.keepsake_session_description),
                            modifier = Modifier.padding(horizontal = 20.dp)
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
            }
        }
    }
    // The caller's modifier applies to the LazyColumn itself, which shares scroll position with
    // the caller through lazyListState.
    LazyColumn(modifier = modifier, state = lazyListState, content = lazyContent)
}
