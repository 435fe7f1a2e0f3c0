/*
 * Draws a ticket summary card: a full-width off-white outer column holding one white, bordered row
 * that has an optional image, a dotted divider and a text column. Every parameter is nullable, and
 * each null one simply drops its part of the card, so the card never shows placeholders. Two
 * previews render the card with and without an image to cover both layout branches.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.ui.common.DottedLineDivider
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.walletui.ui.walletBorder

private const val TAG = "TransferTicketView"

/**
 * Takes plain display values and does no formatting; callers pass the date already as text.
 */
@Composable
fun TransferTicketView(imageUrl: String?, eventName: String?, dateText: String?, city: String?) {
    // The outer clip, border and off-white background frame the white row inside it. With no
    // further children the frame shows only as that second border.
    Column(
        modifier = Modifier
            .clip(LocalAppShapes.current.medium)
            .walletBorder()
            .background(color = colorResource(id = R.color.backgroundOffWhite))
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // IntrinsicSize.Min sizes the row to its tallest child's minimum intrinsic height. That
        // bounded height is what lets the divider's fillMaxHeight stretch exactly from top to
        // bottom of the content instead of taking the full available height.
        Row(
            modifier = Modifier
                .clip(LocalAppShapes.current.medium)
                .walletBorder()
                .background(color = colorResource(id = R.color.backgroundWhite))
                .padding(start = LocalAppSizes.current.small)
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This column is laid out even when imageUrl is null, so its default padding still
            // adds space at the start of the row.
            Column(
                modifier = Modifier
                    .padding(LocalAppSizes.current.default),
            ) {
                if (imageUrl != null) {
                    // The second positional argument is null; the image is always shown at a fixed
                    // 100.dp square.
                    WalletAsyncImage(
                        imageData = imageUrl,
                        null,
                        modifier = Modifier.size(100.dp),
                        colorFilter =  if (LocalAppUIFeatureToggle.current.useTicketImageFilter) ColorFilter.tint(
                            LocalAppColorScheme.current.primary
                        ) else null
                    )
                }
            }
            // Uses the same null check as the image, so the divider appears only when there is an
            // image to separate from the text.
            if (imageUrl != null) {
                DottedLineDivider(Modifier.fillMaxHeight())
            }
            // fillMaxWidth lets the text column take the rest of the row after the image and
            // divider.
            Column(
                modifier = Modifier
                    .padding(LocalAppSizes.current.default)
                    .fillMaxWidth(),
            ) {
                // Only null hides a line; an empty string still adds a WalletText entry.
                if (eventName != null) {
                    WalletText(
                        text = eventName,
                        style = LocalAppTypography.current.bodyMediumBold,
                    )
                }
                if (dateText != null) {
                    WalletText(
                        text = dateText,
                        style = LocalAppTypography.current.bodyMedium,
                    )
                }
                if (city != null) {
                    WalletText(
                        text = city,
                        style = LocalAppTypography.current.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * Covers the no-image branch, where both the image and the divider are left out.
 */
@Preview(showBackground = true)
@Composable
private fun TicketTicketViewPreview() {
    DynamicWalletAppTheme {
        TransferTicketView(
            imageUrl = null,
            eventName = "Caketown Wife Swap Party In Germany",
            dateText = "08.05.23",
            city = "Jena"
        )
    }
}

/**
 * Covers the image branch, including the divider and the optional tint.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_ImageTicketTicketView() {
    DynamicWalletAppTheme {
        TransferTicketView(
            imageUrl = "https://images.example/ticket.jpg",
            eventName = "Caketown Wife Swap Party In Germany",
            dateText = "08.05.23",
            city = "Jena"
        )
    }
}
