/*
 * Shows a tappable banner image that, when tapped, reports a tracking event and opens the banner's
 * target link in a browser. The banner appears only when the data carries a target URL; otherwise
 * the composable emits nothing. The image loads from the data's image URL, scaled to the full
 * width, with a localized accessibility description. A preview renders it inside the app theme
 * with sample data.
 */
package com.dravirix.moa.walletui.ui.screens.p24only

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.openBrowserWithUrl
import com.dravirix.moa.walletui.utilp24only.info.BannerData

/**
 * Log tag used for the click message.
 */
private const val TAG = "BannerView"

@Composable
fun BannerView(bannerData: BannerData,
               onTrackEvent : (TrackingEventKey) -> Unit,
               trackingEventKey: TrackingEventKey,
               a11TextResourceEnum: WalletTextRes,
               modifier: Modifier = Modifier) {

    val context = LocalContext.current

    // Without a target URL there is nothing to open, so no image, space or click area is produced.
    if (bannerData.targetUrl != null) {
        val cornerRadius = LocalAppShapes.current.medium

        // The clip comes before clickable, so the press ripple is also bounded by the rounded
        // corners.
        Column(modifier = modifier
            .clip(cornerRadius)
            .clickable {
                Log.d(TAG, "onClick ${bannerData.targetUrl}")
                // The tracking event is sent before the browser is launched, so each tap reports
                // once per click.
                onTrackEvent(trackingEventKey)
                context.openBrowserWithUrl(bannerData.targetUrl, true)
            },
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // FillWidth scales the image to the column's width, so the banner's height follows the
            // image's aspect ratio.
            WalletAsyncImage(
                imageData = bannerData.imgUrl,
                contentDescription = rememberLocalizedTextRes(a11TextResourceEnum),
                modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth
            )
        }
    }
}

//region Preview
@Composable
@Preview(name = "BannerView", showBackground = true)
fun BannerViewPreview() {
    // A non-null target URL is needed here, or the preview would render nothing.
    val exampleBannerData = BannerData(
        imgUrl = "https://media.example/teaser/hero/2x1/sample-banner-2x1.jpg",
        targetUrl = "http://www.google.de",
        null
    )

    DynamicWalletAppTheme() {
        BannerView(bannerData = exampleBannerData, onTrackEvent = { }, trackingEventKey = TrackingEventKey.BANNER_PARIS_2024, a11TextResourceEnum = WalletTextRes.a11y_banner_hint_games_app, modifier =  Modifier
            .fillMaxWidth()
            .padding(LocalAppSizes.current.default))
    }
}
//endregion Preview
