/*
 * Lays out the ticket header from a TicketWithActionsAndInfo: one main view is picked, then the
 * status info and share actions follow, all in one padded, centred column. PassTicketView handles
 * the pass case. It chooses between the QR code with the current time and a hint saying why the
 * code is hidden, then adds a scanned label.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import java.util.Locale

/**
 * Body of the ticket header: the TAN hint when the order still needs a TAN, else the pass with its
 * QR code or the event title, then the status info and the share actions of the ticket.
 */
@Composable
fun TicketHeadViewContent(
    info: TicketWithActionsAndInfo,
    loginState: LoginState,
    textColor: Color,
    onSharedClicked: (LinkProviderData) -> Unit,
    onToggleDisplayBrightness: () -> Unit,
    onStartValidation: () -> Unit,
    event: LiveEvent?,
    appLocale: Locale,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts the theme's default gap between the children; a branch that emits nothing adds
    // no gap.
    Column(
        modifier = modifier.padding(horizontal = LocalAppSizes.current.default),
        verticalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The first matching case wins, so a pending TAN hides the pass even when one exists. A
        // null orderTicket counts as no TAN because of the == true test. With no pass and no event
        // name, nothing is shown here.
        when {
            info.ticket.orderTicket?.tanValidationNeeded == true ->
                TanValidationRequiredView(textColor = textColor, onStartValidation = onStartValidation)
            info.ticket.pass != null -> PassTicketView(info, onToggleDisplayBrightness, textColor)
            else -> event?.name?.let {
                WalletText(it, color = textColor, style = LocalAppTypography.current.h2, textAlign = TextAlign.Center)
            }
        }
        // Shown only when both the top info and its status exist.
        info.ticketInfoTop?.statusInfo?.let { TicketStatusInfoView(textColor, it) }
        // Like the options section below the header, the share actions need a working login.
        val actions = info.ticketInfoTop?.actions
        // Both conditions must hold; a null actions list counts as empty.
        if (!loginState.isLoginBroken && !actions.isNullOrEmpty()) {
            // Without an event or its webEventId, an empty string is passed on.
            TicketActionView(event?.webEventId ?: "", actions, onSharedClicked, Modifier.fillMaxWidth())
        }
    }
}

/**
 * The pass part of the header: the QR code while it may be shown (a tap asks for full display
 * brightness) with the current time below it, otherwise the reason it is hidden.
 */
@Composable
fun PassTicketView(
    info: TicketWithActionsAndInfo,
    onFullscreen: () -> Unit,
    textColor: Color = LocalAppColorScheme.current.typo,
) {
    // Draws nothing without a pass.
    val pass = info.ticket.pass ?: return
    val barcode = pass.barcode
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        info.bubbleDefinition?.let {
            WalletText(rememberLocalizedTextRes(it.text), color = textColor, style = LocalAppTypography.current.bodyMediumBold)
        }
        // The code shows only with status TICKET_WITH_QR and a non-null barcode; a tap calls
        // onFullscreen.
        if (info.barcodeStatus == QRCodeTicketStatus.TICKET_WITH_QR && barcode != null) {
            DravirixBarcode(barcode, Modifier.clickable { onFullscreen() })
            CurrentTimeText(Modifier.padding(top = LocalAppSizes.current.small), textColor)
        } else {
            // Other statuses map to a hint or to null. Example: TICKET_WITH_QR with a null barcode
            // lands here, matches no case and shows no hint, so only the bubble and the scanned
            // label can appear.
            val hint = when (info.barcodeStatus) {
                QRCodeTicketStatus.TICKET_WITH_QR_JUST_BEFORE -> WalletTextRes.qr_code_just_before
                QRCodeTicketStatus.TICKET_WITHOUT_QR_RESALE -> WalletTextRes.qr_code_in_resale
                QRCodeTicketStatus.TICKET_WITHOUT_QR_EXTERNAL_PERSONALIZATION -> WalletTextRes.qr_code_in_repersonalization
                else -> null
            }
            hint?.let {
                WalletText(rememberLocalizedTextRes(it), color = textColor, style = LocalAppTypography.current.bodyMedium, textAlign = TextAlign.Center)
            }
        }
        // The scanned label appears in both branches, below the code or the hint.
        if (pass.wasScanned) {
            WalletText(
                rememberLocalizedTextRes(WalletTextRes.ticket_ticketinfo_scanned_title),
                modifier = Modifier.padding(top = LocalAppSizes.current.small),
                color = textColor,
                style = LocalAppTypography.current.bodyLargeBold,
            )
        }
    }
}
