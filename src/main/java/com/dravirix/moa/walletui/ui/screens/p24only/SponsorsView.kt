/*
 * Renders a tappable sponsor banner: a full-width remote image above a fixed-height gradient strip
 * that reaches toward the navigation bar. A tap first reports the SPONSORS tracking event and
 * then, only when the banner carries a target URL, opens that URL in a browser. A preview composes
 * the banner inside the app theme with sample data.
 */
package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.MicoColors
import com.dravirix.moa.walletui.ui.utils.openBrowserWithUrl
import com.dravirix.moa.walletui.utilp24only.info.BannerData

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun SponsorsView(
    data: BannerData,
    onTrackEvent: (TrackingEventKey) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The context is read here during composition because the click lambda runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    Column(
        modifier =
            modifier
                .background(LocalAppColorScheme.current.foreground)
                .clickable {
                    // Tracking runs before the null check, so a tap is counted even when targetUrl
                    // is null and nothing opens.
                    onTrackEvent(TrackingEventKey.SPONSORS)
                    data.targetUrl?.let {
                        context.openBrowserWithUrl(it, true)
                    }
                },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // FillWidth scales the image to the column width while keeping its aspect ratio, so the
        // banner's height follows the loaded image.
        WalletAsyncImage(
            imageData = data.imgUrl,
            contentDescription = rememberLocalizedTextRes(WalletTextRes.a11y_banner_hint_partners),
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        // With no offsets given, linearGradient runs diagonally from the top-left to the
        // bottom-right of the Box, blending the two accent colors across the 52 dp strip.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(brush = Brush.linearGradient(colors = listOf(MicoColors.mc_Colors_Accent_700_interaction, MicoColors.mc_Colors_Accent_600_interaction)))
                    .height(52.dp)
                    .navigationBarEdgeToEdge(),
        )
    }
}

@Preview
@Composable
internal fun SponsorsViewPreview() {
    DynamicWalletAppTheme {
        // The tracking callback ignores its key, so the preview reports nothing.
        SponsorsView(
            data =
                BannerData(
                    imgUrl =
                        "https://images.example/banner/sample_wallet",
                    descText = "CoreBanner.dev-2025-target",
                    targetUrl = "https://partner.example/assets/guide.pdf",
                ),
            onTrackEvent = { _ ->
            },
        )
    }
}
