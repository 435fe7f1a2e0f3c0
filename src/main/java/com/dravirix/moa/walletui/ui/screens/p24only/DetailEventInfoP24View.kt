/*
 * Renders an event information block in Compose: a header group stacked above a padded body of
 * HTML text. The header group places a fixed localized heading over a bold HTML subheading, and
 * the body shows the caller's detailInfo. Colors, typography and spacing are all read from
 * composition locals, so the enclosing theme decides them.
 */
package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.html.WalletHtmlTextView
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * Shows the event info headline, followed by the HTML event details.
 * Falls back to the localized event info title when no additional headline is given.
 */
@Composable
fun DetailEventInfoP24View(detailInfo: String,
                           headlineAdditional: String?,
                           modifier: Modifier = Modifier) {
    // The caller's modifier applies only to this outer column; the inner columns build their own
    // modifiers.
    Column(modifier = modifier) {
        // Keeps the heading and subheading apart from the body, so the horizontal body padding
        // below does not indent them.
        Column {
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.detail_info_event),
                color = LocalAppColorScheme.current.typoHeader,

                style = LocalAppTypography.current.h2,
                modifier = Modifier.padding(bottom = LocalAppSizes.current.default),
            )
            // Only a null headlineAdditional selects the localized title; any non-null value,
            // including markup, is rendered as HTML.
            WalletHtmlTextView(
                text = headlineAdditional ?: rememberLocalizedTextRes(WalletTextRes.detail_eventinfo_title),
                style = LocalAppTypography.current.bodyLargeBold,
                color = LocalAppColorScheme.current.typoHeader,
            )

        }
        // eventinfo
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppSizes.current.default)
        ) {
            // The body spans the full width minus the default size on each side and uses the
            // regular text color instead of the header color.
            WalletHtmlTextView(
                text = detailInfo,
                style = LocalAppTypography.current.bodyMedium,
                color = LocalAppColorScheme.current.typo
            )
        }
    }

}


@Composable
@PreviewLightDark
fun DetailEventInfoP24ViewPreview() {
    DynamicWalletAppTheme(false) {
        // Passes a non-null headline, so the preview never shows the fallback title.
        DetailEventInfoP24View(detailInfo = "detailInfo", headlineAdditional = "headlineAdditional")
    }

}
