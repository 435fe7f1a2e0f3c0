/*
 * Renders an artist's news items as a vertical list of tappable image cards under a localized
 * section header. ArtistNewsView reads the news list from the ArtistDetailModel and emits one
 * fixed-height card per item. Each card shows the item's image cropped to fill the card, with the
 * title on a translucent dark strip along the bottom. A tap is reported through onNewsClicked with
 * the item's position and the item itself, so the caller decides what happens next. A preview
 * composable renders the view with sample data inside the app theme.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.cards.WalletCard
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.WalletColors
import com.dravirix.moa.walletui.ui.utils.Log
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

/**
 * Tag passed to the debug log call below.
 */
private const val TAG = "ArtistNewsView"

/**
 * The header is always emitted, so with a null or empty news list only the header shows. The
 * modifier parameter goes to the outer Column only, and each card builds its own modifier.
 */
@Composable
fun ArtistNewsView(
    artistInfo: ArtistDetailModel,
    onNewsClicked: (index: Int, news: ArtistNews) -> Unit,
    modifier: Modifier = Modifier
){
    // Runs on every composition of this function, so it can log repeatedly for the same artist.
    Log.d(TAG, "-> ArtistNewsView :${artistInfo.name}")
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EventDetailSubSectionHeader(
            text = rememberLocalizedTextRes(textRes = WalletTextRes.servicenews_title),
            modifier = Modifier.fillMaxWidth().padding(bottom = LocalAppSizes.current.large)
        )
        // A null news list skips the loop entirely. The index is the position in artistInfo.news,
        // so the third item is reported as 2.
        artistInfo.news?.forEachIndexed { index, news ->
            WalletCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp)
                    .padding(bottom = LocalAppSizes.current.default),
                onClick = {
                          onNewsClicked(index, news)
                },
                content = {
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Previews cannot load remote images, so a bundled drawable is shown instead
                        if (LocalInspectionMode.current) {
                            Image(
                                painter = painterResource(id = R.drawable.my_events_header),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            // Cropped to fill the card and given no content description, so the
                            // title text is the only readable content of the card.
                            WalletAsyncImage(
                                imageData = news.newsImg,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        }
                        // Declared after the image in the same Box, so it draws on top of it. It
                        // is pinned to the bottom edge, and its height follows the title text. The
                        // black at 0.65 alpha keeps the white title readable over any image.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(color = WalletColors.black.copy(alpha = 0.65f))
                                .align(alignment = Alignment.BottomCenter),
                            contentAlignment = Alignment.TopStart
                        ){
                            // Only the title is shown; other fields of the news item are not
                            // displayed.
                            WalletText(
                                text = news.title,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = LocalAppSizes.current.small,
                                        vertical = LocalAppSizes.current.default
                                    ),
                                color = WalletColors.white,
                                style = LocalAppTypography.current.bodySmall,
                            )
                        }
                    }
                }
            )
        }
    }
}

@Preview
@Composable
internal fun ArtistNewsViewPreview() {
    // Sample model used for the preview; in inspection mode each card shows the bundled drawable
    // rather than the item's image.
    val previewModel = PreviewHelper.getArtistDetailModel()
    DynamicWalletAppTheme(isMOA = true) {
        Surface {
            // The empty click lambda means taps do nothing in the preview.
            ArtistNewsView(
                artistInfo = previewModel,
                onNewsClicked = {_, _ ->},
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppSizes.current.default)
            )
        }
    }
}
