package com.dravirix.moa.walletui.ui.screens.p24only

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.walletBorder
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

@Composable
fun SeatMapInfoView(
    url: String,
    fgColor: Color,
    bgColor: Color,
    modifier: Modifier = Modifier,
) {
    // Held with remember, so the zoom state survives recomposition but is lost when this view
    // leaves composition.
    var showZoom by remember { mutableStateOf(false) }

    // The clip comes before clickable and background so the ripple and the fill stay inside the
    // rounded shape; the end padding is applied after clickable, so the tappable area still
    // reaches the card edge.
    Column(
        modifier = modifier
            .clip(LocalAppShapes.current.medium)
            .walletBorder()
            .background(LocalAppColorScheme.current.cardBackground)
            .clickable { showZoom = true }
            .padding(end = LocalAppSizes.current.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppSizes.current.default)
                .padding(top = LocalAppSizes.current.default, bottom = LocalAppSizes.current.mini),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.detail_seatmap_overview),
                color = LocalAppColorScheme.current.typoHeader,
                style = LocalAppTypography.current.h2
            )
        }

        // Bottom alignment lines the loupe up with the lower edge of the image rather than its
        // middle.
        Row(
            modifier = Modifier.padding(start = LocalAppSizes.current.default, bottom = LocalAppSizes.current.default),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            // The height is fixed at 100dp and Fit keeps the whole seat map visible without
            // cropping; a wide map letterboxes inside that box.
            WalletAsyncImage(
                imageData = url,
                contentDescription = null,
                modifier = Modifier
                    .height(100.dp)
                    .weight(1f),
                contentScale = ContentScale.Fit,
            )

            // The image and this spacer share the leftover width equally, so the image takes about
            // half the row (minus the icon) and the loupe is pushed to the far end.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.LOUPE),
                contentDescription = null,
                modifier = Modifier.padding(bottom = LocalAppSizes.current.mini),
                tint = LocalAppColorScheme.current.primary,
            )
        }

        // The dialog only exists while showZoom is true; its onClose sets the flag back to false,
        // so closing removes it from composition and the next tap on the card opens a fresh
        // dialog.
        if (showZoom) {
            ImagePinchZoomDialog(
                title = rememberLocalizedTextRes(WalletTextRes.detail_seatmap_overview),
                imageUrl = url,
                fgColor = fgColor,
                bgColor = bgColor,
                onClose = { showZoom = false },
            )
        }
    }
}

@Composable
@Preview
fun SeatmapInfoViewPreview() {
    DynamicWalletAppTheme {
        // The url is empty here, so the preview shows the card layout without a loaded image.
        SeatMapInfoView(url = "", fgColor = Color.White, bgColor = Color.DarkGray)
    }
}
