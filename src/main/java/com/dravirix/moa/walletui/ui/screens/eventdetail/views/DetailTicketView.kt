/*
 * Draws one ticket cell for an event's detail list. An outer card with a shaded background holds
 * an inner card, whose clickable row shows a graphic on the left, a dotted divider, and then
 * admission, seat and extra seat details. Below the inner card, an optional status area hands the
 * ticket, its basic info and a transfer callback to TicketStatusView. The graphic and text colours
 * come only from isActive and isLoggedIn. Tapping the row reports the event id and ticket, but
 * only when an event id is present. Five preview composables render the cell under different
 * themes, ticket data and flags.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoBasic
import com.dravirix.moa.wallet.api.ticket.models.TicketStatusInfo
import com.dravirix.moa.walletui.ui.common.DottedLineDivider
import com.dravirix.moa.walletui.ui.common.cards.WalletCard
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatView
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import com.dravirix.moa.walletui.ui.common.annotation.PreviewEveTheme
import com.dravirix.moa.walletui.ui.common.annotation.PreviewP24Theme

private const val TAG = "DetailTicketView"

/**
 * Cell of a single Ticket on the Event detail list.
 * */
@Composable
fun DetailTicketView(
    ticket: Ticket,
    ticketInfoBasic: TicketInfoBasic?,
    tdlEventId: String?,
    isActive: Boolean,
    onTicketClicked: (String, Ticket) -> Unit,
    onTicketTransferClicked: (Ticket, TicketCTA) -> Unit,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
    defaultImageUrl: String? = null,
    showDetailView: Boolean = true,
    timeslotAdmissionData: String? = null,
    isMOA: Boolean = LocalAppUIFeatureToggle.current.isMOA,
) {
    // The outer card's height is its minimum intrinsic height, so the card wraps the inner card
    // and the optional status area without stretching to the height the parent offers.
    WalletCard(
        modifier
            .height(IntrinsicSize.Min)) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(LocalAppColorScheme.current.cardBackgroundShade),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Three-way colour choice. An active, logged-in ticket gets primary. An active,
            // logged-out ticket gets typo. Any inactive ticket gets cardOutline, whatever the
            // login state. For example, isActive=false and isLoggedIn=true gives cardOutline.
            val defaultTint = if (isActive) {
                when (isLoggedIn) {
                    true -> LocalAppColorScheme.current.primary
                    false -> LocalAppColorScheme.current.typo
                }
            } else {
                LocalAppColorScheme.current.cardOutline
            }

            // Uses the same three-way choice as defaultTint, so the primary and secondary colours
            // passed to the detail sub-views are the same for every input combination.
            val admissionColor = if (isActive) {
                when (isLoggedIn) {
                    true -> LocalAppColorScheme.current.primary
                    false -> LocalAppColorScheme.current.typo
                }
            } else {
                LocalAppColorScheme.current.cardOutline
            }

            // The inner card is drawn with the plain background colour on top of the shaded
            // column, so only the status area below it shows the shade.
            WalletCard(Modifier.fillMaxWidth(), LocalAppColorScheme.current.background) {
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The lambda is remembered per tdlEventId, callback and ticket, so the
                    // clickable modifier gets the same instance across recompositions unless one
                    // of these changes. With a null tdlEventId the row still reacts to taps, but
                    // nothing is reported.
                    val onClick = remember(tdlEventId, onTicketClicked, ticket) {
                        {
                            if (tdlEventId != null) onTicketClicked(tdlEventId, ticket)
                        }
                    }
                    // Min intrinsic height makes the row as tall as its taller column needs. This
                    // gives DottedLineDivider's fillMaxHeight a bounded height, so the divider
                    // spans exactly the row rather than an unbounded height.
                    Row(
                        Modifier
                            .clickable(onClick = onClick)
                            .height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Left column that chooses the ticket graphic: an icon for e-tickets,
                        // otherwise a remote image or a fallback icon.
                        Column(
                            modifier = Modifier.padding(
                                horizontal = LocalAppSizes.current.default,
                                vertical = LocalAppSizes.current.large
                            ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // E-tickets always get a 44dp icon tinted with defaultTint. Logged-in
                            // users see the event-ticket icon, logged-out users the phone icon.
                            if (ticket.isETicket) {
                                Icon(
                                    ImageVector.vectorResource(rememberIconResourceMapper().resourceIdFromEnum(if (isLoggedIn) IconResourceEnum.EVENT_DETAIL_TICKET else IconResourceEnum.PHONE)),
                                    null,
                                    modifier = Modifier.size(44.dp),
                                    tint = defaultTint
                                )
                            } else {
                                // For non-e-tickets, a supplied image URL wins over the icon. The
                                // image is clipped to the small shape at 40dp and dimmed to 60%
                                // opacity when the ticket is inactive.
                                if (defaultImageUrl != null) {
                                    WalletAsyncImage(
                                        defaultImageUrl, null, modifier = Modifier
                                            .clip(LocalAppShapes.current.small)
                                            .size(40.dp),
                                        alpha = if (isActive) {
                                            1f
                                        } else {
                                            .6f
                                        }
                                    )
                                } else {
                                    // Fallback when there is no image URL. It picks the same icon
                                    // as the e-ticket branch, but sizes it by login state: 40dp
                                    // cropped when logged in, 60dp fitted when logged out. It is
                                    // tinted like the e-ticket icon.
                                    Image(
                                        ImageVector.vectorResource(rememberIconResourceMapper().resourceIdFromEnum(if (isLoggedIn) IconResourceEnum.EVENT_DETAIL_TICKET else IconResourceEnum.PHONE)),
                                        null,
                                        modifier = Modifier
                                            .size(if (isLoggedIn) 40.dp else 60.dp),
                                        contentScale = if (isLoggedIn) ContentScale.Crop else ContentScale.Fit,
                                        colorFilter = ColorFilter.tint(
                                            defaultTint,
                                        ),
                                    )
                                }
                            }
                        }
                        // Vertical separator between the graphic and the details. Its height comes
                        // from the row's intrinsic-height constraint.
                        DottedLineDivider(modifier = Modifier.fillMaxHeight())
                        Column(
                            modifier = Modifier.padding(LocalAppSizes.current.small),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The admission section appears only when timeslot data is given. A
                            // leading spacer is added only when there is no print data, which pads
                            // a timeslot-only cell from the top. The trailing spacer always
                            // separates the section from whatever follows.
                            timeslotAdmissionData?.let {
                                if (ticket.printData == null) {
                                    Spacer(Modifier.height(LocalAppSizes.current.default))
                                }
                                AdmissionInfoSection(
                                    timeslotAdmissionData = timeslotAdmissionData,
                                    primaryColor = defaultTint,
                                    secondaryColor = admissionColor,
                                )
                                Spacer(Modifier.height(LocalAppSizes.current.default))
                            }
                            // The seat layout is built from the ticket's print data and is skipped
                            // entirely when printData is null.
                            ticket.printData?.let { printData ->
                                SeatView(
                                    primaryColor = defaultTint,
                                    secondaryColor = admissionColor,
                                    seatingInfo = SeatingInfo.fromPrintData(printData),
                                )
                            }
                            // Extra seat info needs both printData and its additionalSeatInfo to
                            // be non-null. It is drawn after the seat view with small vertical
                            // padding.
                            ticket.printData?.additionalSeatInfo?.let { additionalInfoData ->
                                AdditionalInfoView(
                                    Modifier.padding(vertical = LocalAppSizes.current.small),
                                    additionalInfoData,
                                    primaryColor = defaultTint,
                                    secondaryColor = admissionColor
                                )
                            }
                        }
                    }
                }
            }
            // When showDetailView is false the whole status area is left out, so ticketInfoBasic
            // and onTicketTransferClicked go unused for that cell.
            if (showDetailView) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .background(LocalAppColorScheme.current.cardBackgroundShade),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The wrapper is remembered per onTicketTransferClicked and only forwards its
                    // two arguments. TicketStatusView receives the same lambda instance until the
                    // caller passes a different callback.
                    val onTransfer =
                        remember(onTicketTransferClicked) {
                            { ticket: Ticket, cta: TicketCTA ->
                                onTicketTransferClicked(
                                    ticket,
                                    cta
                                )
                            }
                        }
                    // ticketInfoBasic may be null here. How a null is handled is left to
                    // TicketStatusView, along with the isMOA flag, which defaults to the UI
                    // feature toggle.
                    TicketStatusView(
                        ticket, onTransfer, ticketInfoBasic, isMOA,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = LocalAppSizes.current.default,
                                vertical = LocalAppSizes.current.mini,
                            )
                    )
                }


            }
        }
    }
}

/**
 * Preview in the Eve theme with the theme's isMOA set to true. It shows an active, logged-in
 * ticket with a pending-claim status and the status area visible.
 */
@PreviewEveTheme
@Composable
fun DetailTicketView_MOA_Preview() {
    val ticket = PreviewHelper.getTicketWithPass()

    DynamicWalletAppTheme(isMOA = true) {
        Surface {
            Column(
                modifier = Modifier.wrapContentHeight().padding(LocalAppSizes.current.zero),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val modifier = Modifier.padding(LocalAppSizes.current.default)
                // The transfer action is a start-of-transfer CTA in its active-window state, built
                // with a null argument and labelled with the long transfer text.
                val cta = ActionInfo(
                    TicketCTA.Transfer.TransferStart(
                        TicketCTA.Transfer.TransferStart.State.ActiveWindow(
                            null
                        )
                    ),
                    TextResourceEnum.info_pass_assigned_transfer_action_long
                )

                val statusInfo = TicketStatusInfo(
                    TextResourceEnum.info_pass_pendingclaim_state,
                    TextResourceEnum.info_pass_cancellable_hint,
                    null
                )
                val ticketInfo = TicketInfoBasic(statusInfo, cta)

                // No-op callbacks are remembered so the preview passes stable instances, as a real
                // screen would.
                val onTicketClicked: (String, Ticket) -> Unit = remember { { _, _ -> } }
                val onTicketTransferClicked: (Ticket, TicketCTA) -> Unit = remember { { _, _ -> } }
                DetailTicketView(
                    ticket, ticketInfo, "123", true,
                    onTicketClicked,
                    onTicketTransferClicked,
                    isLoggedIn = true,
                    modifier = modifier,
                )
            }
        }
    }
}

/**
 * Cancelled-state preview with isActive false, so all tints resolve to cardOutline. showDetailView
 * is false, so the cancellation status built below is never drawn.
 */
@Composable
@PreviewP24Theme
fun DetailTicketViewCancelledPreview() {
    val ticket = PreviewHelper.getTicketWithPass()

    DynamicWalletAppTheme {
        Surface {
            Column(
                modifier = Modifier.wrapContentHeight().padding(LocalAppSizes.current.zero),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val modifier = Modifier.padding(LocalAppSizes.current.default)
                val cta = ActionInfo(
                    TicketCTA.Transfer.TransferStart(
                        TicketCTA.Transfer.TransferStart.State.ActiveWindow(
                            null
                        )
                    ),
                    TextResourceEnum.info_pass_assigned_transfer_action_long
                )

                val statusInfo = TicketStatusInfo(
                    TextResourceEnum.info_pass_cancellation_state,
                    TextResourceEnum.info_pass_cancellable_hint,
                    null
                )
                val ticketInfo = TicketInfoBasic(statusInfo, cta)

                val onTicketClicked: (String, Ticket) -> Unit = remember { { _, _ -> } }
                val onTicketTransferClicked: (Ticket, TicketCTA) -> Unit = remember { { _, _ -> } }
                DetailTicketView(
                    ticket, ticketInfo, "123", false,
                    onTicketClicked,
                    onTicketTransferClicked,
                    isLoggedIn = true,
                    showDetailView = false,
                    modifier = modifier,
                )
            }
        }
    }
}


/**
 * Uses a ticket from provideOrderTicketWithOrderTicket and renders straight inside the theme, with
 * no Surface or Column wrapper. The ticket is active and logged in, and the status area is hidden.
 */
@Composable
@PreviewP24Theme
fun DetailTicketViewNoEticketPreview() {
    val ticket = PreviewHelper.provideOrderTicketWithOrderTicket()

    DynamicWalletAppTheme {
        val modifier = Modifier.padding(LocalAppSizes.current.default)
        val cta = ActionInfo(
            TicketCTA.Transfer.TransferStart(
                TicketCTA.Transfer.TransferStart.State.ActiveWindow(
                    null
                )
            ),
            TextResourceEnum.info_pass_assigned_transfer_action_long
        )

        val statusInfo = TicketStatusInfo(
            TextResourceEnum.info_pass_cancellation_state,
            TextResourceEnum.info_pass_cancellable_hint,
            null
        )
        val ticketInfo = TicketInfoBasic(statusInfo, cta)

        val onTicketClicked: (String, Ticket) -> Unit = remember { { _, _ -> } }
        val onTicketTransferClicked: (Ticket, TicketCTA) -> Unit = remember { { _, _ -> } }
        DetailTicketView(
            ticket, ticketInfo, "123", true,
            onTicketClicked,
            onTicketTransferClicked,
            isLoggedIn = true,
            showDetailView = false,
            modifier = modifier,
        )
    }
}

/**
 * Same ticket source as the previous preview, now with a two-line timeslot string. This shows the
 * admission section rendered by itself, with the leading spacer whenever that ticket has no print
 * data.
 */
@Composable
@PreviewP24Theme
fun DetailTicketViewOnlyTimeslotPreview() {
    val ticket = PreviewHelper.provideOrderTicketWithOrderTicket()

    DynamicWalletAppTheme {
        val modifier = Modifier.padding(LocalAppSizes.current.default)
        val cta = ActionInfo(
            TicketCTA.Transfer.TransferStart(
                TicketCTA.Transfer.TransferStart.State.ActiveWindow(
                    null
                )
            ),
            TextResourceEnum.info_pass_assigned_transfer_action_long
        )

        val statusInfo = TicketStatusInfo(
            TextResourceEnum.info_pass_cancellation_state,
            TextResourceEnum.info_pass_cancellable_hint,
            null
        )
        val ticketInfo = TicketInfoBasic(statusInfo, cta)

        val onTicketClicked: (String, Ticket) -> Unit = remember { { _, _ -> } }
        val onTicketTransferClicked: (Ticket, TicketCTA) -> Unit = remember { { _, _ -> } }
        // The timeslot text contains a newline, so AdmissionInfoSection receives a multi-line
        // string.
        DetailTicketView(
            ticket, ticketInfo, "123", true,
            onTicketClicked,
            onTicketTransferClicked,
            isLoggedIn = true,
            showDetailView = false,
            modifier = modifier,
            timeslotAdmissionData = "11:00 - 12:30 Uhr\nVon 9h bis 10h"
        )
    }
}


/**
 * Preview combining a timeslot with print data, so the admission section, seat view and any
 * additional seat info all render in one column.
 */
@Composable
@PreviewP24Theme
fun DetailTicketViewTimeslotAndEventPreview() {
    // The copied ticket is remembered so that the print data replacement is not rebuilt on every
    // recomposition of the preview.
    val ticket = remember {
        PreviewHelper.getTicketWithPass().copy(
            printData = PreviewHelper.getTicketPrintData(
                false, false, false, true, false,
                false, false, false, true, false
            )
        )
    }
    // Uses the default theme arguments with an active, logged-in ticket and the status area
    // hidden, so only the inner card is visible.
    DynamicWalletAppTheme {
        val modifier = Modifier.padding(LocalAppSizes.current.default)
        val cta = ActionInfo(
            TicketCTA.Transfer.TransferStart(
                TicketCTA.Transfer.TransferStart.State.ActiveWindow(
                    null
                )
            ),
            TextResourceEnum.info_pass_assigned_transfer_action_long
        )
        val statusInfo = TicketStatusInfo(
            TextResourceEnum.info_pass_cancellation_state,
            TextResourceEnum.info_pass_cancellable_hint,
            null
        )
        val ticketInfo = TicketInfoBasic(statusInfo, cta)

        val onTicketClicked: (String, Ticket) -> Unit = remember { { _, _ -> } }
        val onTicketTransferClicked: (Ticket, TicketCTA) -> Unit = remember { { _, _ -> } }
        DetailTicketView(
            ticket, ticketInfo, "123", true,
            onTicketClicked,
            onTicketTransferClicked,
            isLoggedIn = true,
            showDetailView = false,
            modifier = modifier,
            timeslotAdmissionData = "11:00 - 12:30 Uhr\nVon 9h bis 10h"
        )
    }
}
