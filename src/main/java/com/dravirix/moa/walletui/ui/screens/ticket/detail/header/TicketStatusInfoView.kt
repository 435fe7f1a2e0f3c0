/*
 * Shows a ticket's status description across the full width and defines design-time previews for
 * it. TicketStatusInfoView puts a TicketStateDescriptionView in a weighted column inside a row.
 * Whether the headline shows depends on the isMOA flag read from LocalAppUIFeatureToggle, so the
 * result depends on the enclosing theme. Each preview wraps the view in DynamicWalletAppTheme and
 * takes its data from the first entry of TicketStatusInfoPreviewParamsProvider.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.ticket.models.TicketStatusInfo
import com.dravirix.moa.walletui.ui.screens.ticket.detail.views.TicketStateDescriptionView
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

@Composable
fun TicketStatusInfoView(
    contentColor: Color,
    ticketStatusInfo: TicketStatusInfo
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(0.6f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The caller's content color is passed on as the text color, so the status text
            // matches the surrounding header.
            TicketStateDescriptionView(
                ticketStatusInfo = ticketStatusInfo,
                textColor = contentColor,
                showHeadline = !LocalAppUIFeatureToggle.current.isMOA
            )
        }
    }
}

@Preview
@Composable
fun TicketStatusInfoPreview_MOA() {
    // Sets isMOA = true so this preview renders the variant without a headline.
    DynamicWalletAppTheme(isMOA = true) {
        // first() throws on an empty sequence; it works here because the provider always yields
        // exactly one entry.
        val previewModel = TicketStatusInfoPreviewParamsProvider().values.first()
        TicketStatusInfoView(
            contentColor = previewModel.contentColor,
            ticketStatusInfo = previewModel.ticketStatusInfo
        )
    }
}

@Preview
@Composable
fun TicketStatusInfoPreview_P24() {
    // Uses the theme's default arguments, so headline visibility follows whatever toggle that
    // default supplies.
    DynamicWalletAppTheme {
        val previewModel = TicketStatusInfoPreviewParamsProvider().values.first()
        TicketStatusInfoView(
            contentColor = previewModel.contentColor,
            ticketStatusInfo = previewModel.ticketStatusInfo
        )
    }
}

@Preview
@Composable
fun TicketStatusInfoNoButtonPreview() {
    DynamicWalletAppTheme {
        val previewModel = TicketStatusInfoPreviewParamsProvider().values.first()
        TicketStatusInfoView(
            contentColor = previewModel.contentColor,
            ticketStatusInfo = previewModel.ticketStatusInfo
        )
    }
}

/**
 * Preview data for the status info previews: one status row with its hint, in black.
 */
class TicketStatusInfoPreviewParamsProvider : PreviewParameterProvider<TicketStatusInfoPreviewParams> {
    /**
     * A single entry: black content color and a status built from two text resources plus a sample
     * string.
     */
    override val values = sequenceOf(TicketStatusInfoPreviewParams(
        Color.Black,
        TicketStatusInfo(TextResourceEnum.ticket_orderinfo_state, TextResourceEnum.info_pass_cancellable_hint, "Hans Peter")
    ))
}

/**
 * Bundles the two arguments that TicketStatusInfoView needs so that a preview can pass them as one
 * value.
 */
data class TicketStatusInfoPreviewParams(val contentColor: Color, val ticketStatusInfo: TicketStatusInfo)
