/*
 * Draws one ticket's status row for the event detail screen. The left column may show a
 * personalization line and a status label; when a hint exists, the label gets an info icon, and
 * tapping it opens an alert dialog with that hint. The right side shows a transfer action button,
 * but only when the user is logged in and action info exists. TicketStatusView passes its
 * arguments straight to the private content composable. The previews run that composable with
 * several combinations of hint, action and login state. One remembered boolean links the click
 * handler to the dialog: a tap sets it and the dialog's dismiss callback clears it.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoBasic
import com.dravirix.moa.wallet.api.ticket.models.TicketStatusInfo
import com.dravirix.moa.walletui.common.takeIfNotBlank
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryTextButton
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.dialog.WalletAlertDialogView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

/**
 * Public entry point that forwards every argument unchanged, so all layout and state live in
 * TicketStatusViewContent.
 */
@Composable
fun TicketStatusView(
    ticket: Ticket,
    onTicketTransferClicked: (Ticket, TicketCTA) -> Unit,
    ticketInfoBasic: TicketInfoBasic?,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
) {
    TicketStatusViewContent(
        ticket = ticket,
        ticketInfoBasic = ticketInfoBasic,
        onTicketTransferClicked = onTicketTransferClicked,
        isLoggedIn = isLoggedIn,
        modifier = modifier,
    )
}

/**
 * Lays out a horizontal row. A weighted left column holds the personalization and status, and an
 * optional action button sits at the end.
 */
@Composable
private fun TicketStatusViewContent(
    ticket: Ticket,
    ticketInfoBasic: TicketInfoBasic?,
    onTicketTransferClicked: (Ticket, TicketCTA) -> Unit,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
) {
    // Remembered flag for whether the hint dialog is shown. It is created before the null check
    // below, so it is remembered even on compositions that then draw nothing.
    var openDialog = remember { mutableStateOf(false) }
    // With no ticketInfoBasic the composable emits nothing, so the caller's modifier is not
    // applied either.
    ticketInfoBasic ?: return
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column the width left after the button is measured. Together with
        // SpaceBetween, this keeps the button pinned to the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Shown only when statusInfo and personalizationsInfo are both non-null and the value
            // passes takeIfNotBlank. clearAndSetSemantics replaces the text's own semantics, so a
            // screen reader announces the localized prefix and the value as one string, separated
            // by a space.
            ticketInfoBasic.statusInfo?.personalizationsInfo?.takeIfNotBlank()?.let {
                val label = rememberLocalizedTextRes(WalletTextRes.a11y_ticket_personlized_for)
                WalletText(
                    text = it,
                    modifier = Modifier
                        .padding(end = LocalAppSizes.current.mini)
                        .clearAndSetSemantics { contentDescription = "$label $it" },
                    color = LocalAppColorScheme.current.typo,
                    style = LocalAppTypography.current.bodyMedium
                )
            }
            // The status, hint icon and dialog are all nested here, so a hint without a status
            // renders nothing at all.
            ticketInfoBasic.statusInfo?.status?.let {
                val statusText = rememberLocalizedTextRes(it)
                // The hint is resolved to text up front so the dialog below can use it. It stays
                // null when statusInfo or hint is null.
                val hintText = ticketInfoBasic.statusInfo?.hint?.let {
                    rememberLocalizedTextRes(it)
                }
                // The row is clickable only when a hint exists, and onClickLabel gives
                // accessibility services a label for the action. Both branches fill the width, so
                // the layout is the same with or without a hint.
                val clickModifier = if (ticketInfoBasic.statusInfo?.hint != null) {
                    val clickLabel = rememberLocalizedTextRes(WalletTextRes.a11y_click_information)
                    Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClickLabel = clickLabel,
                            onClick = { openDialog.value = true }
                        )
                } else {
                    Modifier
                        .fillMaxWidth()
                }
                Row(
                    modifier = clickModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // fill = false lets the status text wrap within its share without taking space
                    // it does not need, so the icon sits right after the text.
                    WalletText(
                        text = statusText,
                        modifier = Modifier.weight(1f, fill = false),
                        style = LocalAppTypography.current.statusItalic
                    )
                    // The info icon appears only with a hint. Its null contentDescription means
                    // the icon itself is not announced.
                    ticketInfoBasic.statusInfo?.hint?.let {
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Puts a small gap between the status text and the icon.
                            Spacer(modifier = Modifier.width(LocalAppSizes.current.small))
                            Icon(
                                painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.INFO),
                                contentDescription = null,
                                modifier = Modifier.size(LocalAppSizes.current.large),
                                tint = LocalAppColorScheme.current.typoHeader
                            )
                        }
                    }
                }
                // Needs both the flag and resolved hint text. The flag can only be set by the
                // click handler, which exists only when a hint is present.
                if (openDialog.value && hintText != null) {
                    WalletAlertDialogView(
                        title = rememberLocalizedTextRes(WalletTextRes.alert_info_headline),
                        description = hintText,
                        buttonText = rememberLocalizedTextRes(WalletTextRes.button_ok),
                    ) {
                        // Dismiss callback that clears the flag, removing the dialog on the next
                        // recomposition.
                        openDialog.value = false
                    }
                }
            }
        }
        // The button is drawn only when logged in and actionInfo is non-null. Otherwise the
        // weighted column takes the full row width.
        if (isLoggedIn) {
            ticketInfoBasic.actionInfo?.let {
                val actionLabel = rememberLocalizedTextRes(it.label)
                // The remember keys are ticket, callback and action info. The click lambda keeps
                // the same instance across recompositions, and a new one capturing the current
                // values is built only when one of these keys changes.
                val onClick = remember(ticket, onTicketTransferClicked, it) {
                    { onTicketTransferClicked(ticket, it.action) }
                }
                WalletPrimaryTextButton(
                    text = actionLabel,
                    color = if (LocalAppUIFeatureToggle.current.isMOA) {
                        LocalAppColorScheme.current.accent
                    } else {
                        LocalAppColorScheme.current.primary
                    },
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Preview with no hint, so the status row is neither clickable nor shows an icon. Logged in, with
 * a reset action, so the button appears.
 */
@Composable
@Preview
fun TicketStatusViewContentPreview() {
    val ticketInfoBasic = TicketInfoBasic(
        statusInfo = TicketStatusInfo(
            status = TextResourceEnum.ticket_fansale_status,
            hint = null,
            personalizationsInfo = "Toni Ratlos",
        ),
        actionInfo = ActionInfo(
            action = TicketCTA.Transfer.TransferReset,
            label = TextResourceEnum.info_pass_pendingclaim_action_long
        ),
    )
    // Wraps the content in the app theme and a Surface, because the composable reads sizes,
    // colors, typography and feature toggles from theme locals.
    DynamicWalletAppTheme {
        Surface {
            TicketStatusViewContent(
                ticket = PreviewHelper.getTicketWithPass("_t1_"),
                ticketInfoBasic = ticketInfoBasic,
                onTicketTransferClicked = { _, _ -> },
                isLoggedIn = true,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Preview with a hint, so the info icon and clickable status row appear. The action is a transfer
 * start whose active window has a null activationEnd.
 */
@Composable
@Preview
fun TicketStatusViewAssignedPreview() {
    val ticketInfoBasic = TicketInfoBasic(
        statusInfo = TicketStatusInfo(
            status = TextResourceEnum.ticket_fansale_status,
            hint = TextResourceEnum.ticket_fansale_status,
            personalizationsInfo = "Wilhelm Tell",
        ),
        actionInfo = ActionInfo(
            action = TicketCTA.Transfer.TransferStart(
                TicketCTA.Transfer.TransferStart.State.ActiveWindow(activationEnd = null)
            ),
            label = TextResourceEnum.info_pass_assigned_transfer_action
        ),
    )
    DynamicWalletAppTheme {
        Surface {
            TicketStatusViewContent(
                ticket = PreviewHelper.getTicketWithPass("_t1"),
                ticketInfoBasic = ticketInfoBasic,
                onTicketTransferClicked = { _, _ -> },
                isLoggedIn = true,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Same data as the assigned preview but logged out, so no action button is drawn and only the
 * status column remains.
 */
@Composable
@Preview
fun TicketStatusViewAssigned_Not_Logedin_Preview() {
    val ticketInfoBasic = TicketInfoBasic(
        statusInfo = TicketStatusInfo(
            status = TextResourceEnum.ticket_fansale_status,
            hint = TextResourceEnum.ticket_fansale_status,
            personalizationsInfo = "Wilhelm Tell",
        ),
        actionInfo = ActionInfo(
            action = TicketCTA.Transfer.TransferStart(
                TicketCTA.Transfer.TransferStart.State.ActiveWindow(activationEnd = null)
            ),
            label = TextResourceEnum.info_pass_assigned_transfer_action
        ),
    )
    DynamicWalletAppTheme {
        Surface {
            TicketStatusViewContent(
                ticket = PreviewHelper.getTicketWithPass("_t1"),
                ticketInfoBasic = ticketInfoBasic,
                onTicketTransferClicked = { _, _ -> },
                isLoggedIn = false,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Preview of the pending-claim state: a status with its own hint and a reset action, labelled with
 * the short action text.
 */
@Composable
@Preview
fun TicketStatusViewClaimPreview() {
    val ticketInfoBasic = TicketInfoBasic(
        statusInfo = TicketStatusInfo(
            status = TextResourceEnum.info_pass_pendingclaim_state,
            hint = TextResourceEnum.info_pass_pendingclaim_hint,
            personalizationsInfo = "Otto Claimer",
        ),
        actionInfo = ActionInfo(
            action = TicketCTA.Transfer.TransferReset,
            label = TextResourceEnum.info_pass_pendingclaim_action
        ),
    )
    DynamicWalletAppTheme {
        Surface {
            TicketStatusViewContent(
                ticket = PreviewHelper.getTicketWithPass("_t1"),
                ticketInfoBasic = ticketInfoBasic,
                onTicketTransferClicked = { _, _ -> },
                isLoggedIn = true,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
