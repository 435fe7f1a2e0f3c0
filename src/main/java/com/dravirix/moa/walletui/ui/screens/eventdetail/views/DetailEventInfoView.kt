/*
 * Renders an event's detail text as HTML inside a top-aligned column, optionally preceded by a
 * localized sub-section header. The header's presence depends only on whether headlineAdditional
 * passes the non-blank check. The header shows the fixed event-info title, not headlineAdditional
 * itself. A preview composes the view inside the app theme with sample multi-line text.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import com.dravirix.moa.walletui.common.takeIfNotBlank
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.html.WalletHtmlTextView
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.Log

@Composable
internal fun DetailEventInfoView(
    detailInfo: String,
    headlineAdditional: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Null and blank values both skip the header, so the HTML text then sits directly at the
        // column's top.
        if (headlineAdditional.takeIfNotBlank() != null) {
            EventDetailSubSectionHeader(
                rememberLocalizedTextRes(WalletTextRes.detail_eventinfo_title),
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // Keyed on Unit, the effect logs once when the view enters composition, so a later change
        // to detailInfo while it stays composed is not logged again.
        LaunchedEffect(Unit) {
            Log.d("DetailEventInfoView", detailInfo)
        }

        // The two padding calls add up: default-size space on both sides, plus small-size space
        // above the text and below any header.
        WalletHtmlTextView(
            modifier = Modifier
                .padding(horizontal = LocalAppSizes.current.default)
                .padding(top = LocalAppSizes.current.small),
            text = detailInfo,
            style = LocalAppTypography.current.bodySmall,
        )
    }
}

@Preview("DetailEventInfoView", device = Devices.PIXEL_4_XL)
@Composable
internal fun DetailEventInfoViewPreview() {
    // The theme wrapper and Surface give the preview the app's typography and sizes, which the
    // view reads through LocalAppSizes and LocalAppTypography.
    DynamicWalletAppTheme(isMOA = true) {
        Surface {
            DetailEventInfoView(
                detailInfo = "The Beat of Berlin\n" +
                    "Die knallbunte und mitreißende Erlebnisshow\n" +
                    "    \n" +
                    "Als BLUE MAN GROUP im Frühjahr 2004 am Potsdamer Platz das erste Mal den Bassschlag ihrer Drums ertönen ließ, ahnte niemand, dass das tiefe Wummern einmal den kreativen Herzschlag Berlins mitbestimmen würde. Blaue Männer – Dauerbrenner. In den letzten 18 Jahren ist bei BLUE MAN GROUP viel passiert, aber ...\n" +
                    " ",
                headlineAdditional = "BlueMan Group - Berlin"
            )
        }
    }
}
