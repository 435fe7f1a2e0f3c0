package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.dravirix.moa.android.core.connect.formatting.time.AndroidTimeFormatter
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.AdditionalInfoView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.AdmissionInfoSection
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatView
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.resolveAdmissionData

// Detail content of a single ticket item: admission info, seat view and
// additional seat info laid out in a column.
@Composable
private fun LazyItemScope.TicketDetailItemContent(
    info: TicketWithActionsAndInfo,
    event: LiveEvent,
    formatter: AndroidTimeFormatter,
    primaryColor: Color,
    secondaryColor: Color,
    backgroundColor: Color,
    data: TicketPrintData
) {
    // The background sits on the column, so spacer and paddings share the ticket's background
    // colour.
    Column(
        modifier = Modifier.background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        VerticalSpacer(height = LocalAppSizes.current.default)

        // Resolve admission data once per ticket.

        val admissionData = remember(info) {
            // The cache key is only info, so a new event or formatter alone does not recompute
            // this; the stale result stays until info changes.
            info.ticket.resolveAdmissionData(
                event = event,
                formatter = formatter
            )
        }

        // With no resolvable admission data the section is left out entirely, and the seat view
        // then follows directly after the top spacer.
        if (admissionData != null) {
            AdmissionInfoSection(
                modifier = Modifier.padding(horizontal = LocalAppSizes.current.default),
                admissionData = admissionData,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor
            )
        }

        // The seat view is always shown, with comments turned off in this detail layout.
        SeatView(
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            seatingInfo = info.seatingInfo,
            modifier = Modifier.padding(all = LocalAppSizes.current.default),
            showComments = false
        )

        // Additional seat info is optional, so no view or padding is added when the print data has
        // none.
        data.additionalSeatInfo?.let { additionalSeatInfo ->
            AdditionalInfoView(
                modifier = Modifier.padding(
                    horizontal = LocalAppSizes.current.default,
                    vertical = LocalAppSizes.current.small
                ),
                text = additionalSeatInfo,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor
            )
        }
    }
}
