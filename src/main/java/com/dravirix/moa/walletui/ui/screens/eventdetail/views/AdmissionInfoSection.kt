/*
 * Shows the timeslot admission time as a single seat-style row. A localized admission-time label
 * and the caller's admission string are passed to SeatItemView with both colours. The row sits
 * inside a Column that chains fillMaxWidth after the caller's modifier.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatItemView

@Composable
fun AdmissionInfoSection(
    modifier: Modifier = Modifier,
    timeslotAdmissionData: String,
    primaryColor: Color,
    secondaryColor: Color,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The label and value are passed by position, label first, while the colours are passed by
        // name.
        SeatItemView(
            rememberLocalizedTextRes(WalletTextRes.timeslot_admission_time),
            timeslotAdmissionData,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor
        )
    }
}
