package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import java.util.Locale

// Item content of the ticket details list: the postponed event info card, the titles and the date text.
@Composable
private fun LazyItemScope.TicketDetailsContent(
    mainBgColor: Color,
    postponedInfo: LiveEventPostponedInfo?,
    data: TicketPrintData,
    locale: Locale,
    textColor: Color,
    titleStyle: TextStyle,
    ticketTitleTextStyle: TextStyle,
    noteStyle: TextStyle,
    eventDateTextStyle: TextStyle,
) {
    // The background sits on the full-width Box, so it also covers the Column's horizontal
    // padding.
    Box(
        modifier = Modifier
            .background(mainBgColor)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppSizes.current.default)
        ) {
            postponedInfo?.let {
                EventPostponedInfoCard(it, locale)
            }
            // This spacer puts one default gap above the first title. It also separates that title
            // from the postponed card when the card is present.
            data.additionalTitle1?.let {
                VerticalSpacer(LocalAppSizes.current.default)
                WalletText(it, color = textColor, style = titleStyle)
            }
            data.printTitle?.let {
                // The spacer is only needed when no additional title came before it
                if (data.additionalTitle1 == null) {
                    VerticalSpacer(LocalAppSizes.current.default)
                }
                WalletText(it, color = textColor, style = ticketTitleTextStyle)
            }
            // This Spacer has no size of its own, so the top padding alone makes a gap of the
            // default size. That gap always separates the title block from the note and date, even
            // when no title is shown.
            Spacer(
                modifier = Modifier
                    .padding(top = LocalAppSizes.current.default)
                    .background(mainBgColor)
            )
            // The note and date stack directly, with no gap between them.
            data.additionalTitle2?.let {
                WalletText(it, color = textColor, style = noteStyle)
            }
            data.eventDateTime?.let {
                WalletText(it, color = textColor, style = eventDateTextStyle)
            }
        }
    }
}
