package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.WalletColors

/**
 * Height bounds for the header image in RegularTicketView. The minimum must stay below both
 * maximums, or heightIn gets an empty range.
 */
private val MAX_HEADER_HEIGHT_TABLET = 280.dp
private val MAX_HEADER_HEIGHT_SMARTPHONE = 200.dp
private val MIN_HEADER_HEIGHT = 180.dp

@Composable
private fun ETicketView(
    textColor: Color,
    barcodeUrl: String?,
    event: LiveEvent?,
    formattedDateTime: String,
    modifier: Modifier
) {
    // Starts false so the header is not described as containing an image until WalletAsyncImage
    // reports success; a failed load resets it.
    var showImage by remember { mutableStateOf(false) }
    SimpleTicketInfo(
        name = event?.name,
        formattedDateTime = formattedDateTime,
        textColor = textColor,
        showImage = showImage,
        modifier = modifier
    ) {
        // Without a barcode URL the content slot stays empty and showImage never becomes true, so
        // only date and name are shown.
        if (barcodeUrl != null) {
            // The white, padded container gives the QR code a light quiet zone whatever the header
            // colour is. Its size is fixed by E_TICKET_QR_CODE_CONTAINER_SIZE.
            Box(
                modifier = Modifier
                    .clip(LocalAppShapes.current.medium)
                    .size(QRCodeConstants.E_TICKET_QR_CODE_CONTAINER_SIZE)
                    .background(WalletColors.White)
                    .padding(LocalAppSizes.current.default)
                    .align(Alignment.Center)
            ) {
                WalletAsyncImage(
                    barcodeUrl,
                    null,
                    Modifier.fillMaxSize(),
                    ContentScale.Fit,
                    onError = { showImage = false },
                    onSuccess = { showImage = true }
                )
            }
        }
    }
}

@Composable
private fun RegularTicketView(
    event: LiveEvent?,
    textColor: Color,
    formattedDateTime: String,
    modifier: Modifier = Modifier
) {
    var showImage by remember { mutableStateOf(false) }
    SimpleTicketInfo(
        name = event?.name,
        formattedDateTime = formattedDateTime,
        textColor = textColor,
        showImage = showImage,
        modifier = modifier
    ) {
        // Fan ticket image is preferred, the default event image is the fallback
        val imageUrl = event?.fanTicketImgUrl ?: event?.defaultImageUrl
        // The fan ticket image fills the width and may be cropped by the height bounds; the
        // default event image is fitted whole, possibly letterboxed.
        val contentScale = if (event?.fanTicketImgUrl != null) ContentScale.FillWidth else ContentScale.Fit
        // Split mode gets the taller cap: 280dp instead of 200dp. Either way the image is at least
        // 180dp high.
        val maxHeight = if (LocalAppDisplayInformation.current.isSplitMode) MAX_HEADER_HEIGHT_TABLET else MAX_HEADER_HEIGHT_SMARTPHONE
        // No image is drawn when the event is null or has neither URL. The header then shows only
        // the tag, date and name.
        imageUrl?.let {
            WalletAsyncImage(
                it,
                null,
                Modifier
                    .clip(LocalAppShapes.current.medium)
                    .fillMaxWidth()
                    .heightIn(MIN_HEADER_HEIGHT, maxHeight)
                    .align(Alignment.Center),
                contentScale,
                onError = { showImage = false },
                onSuccess = { showImage = true }
            )
        }
    }
}

/**
 * Shared header layout: tag, image slot, one line of date/time, then up to two lines of the event
 * name. All text is centred and uses textColor.
 */
@Composable
private fun SimpleTicketInfo(
    name : String?,
    formattedDateTime: String,
    textColor: Color,
    showImage : Boolean,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(modifier = modifier)
    {
        // The aggregated description is only applied once an image has loaded: showImage starts
        // false and flips on onSuccess, back to false on onError. With no URL, no image request
        // runs, so it stays false.
        contentDescription(show = showImage) { // Aggregated content description for entire page
            Column(
                modifier = Modifier
                    .padding(horizontal = LocalAppSizes.current.default)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                QicketOnScreenTag(Modifier.padding(bottom = LocalAppSizes.current.default))

                // The wide horizontal inset narrows the image slot compared with the text rows
                // below it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.fourXL)
                ) {
                    content()
                }


                Text(
                    modifier = Modifier
                        .contentDescription(DETAIL_HEADER_DATETIME_CONTENT_DESCRIPTION)
                        .padding(top = LocalAppSizes.current.s)
                        .fillMaxWidth(),
                    text = formattedDateTime,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    color = textColor
                )

                // The name row is left out when the event or its name is null. The date line is
                // always shown, even when it is empty.
                name?.let {
                    Text(
                        modifier = Modifier
                            .contentDescription(DETAIL_HEADER_NAME_CONTENT_DESCRIPTION)
                            .padding(horizontal = LocalAppSizes.current.xs)
                            .fillMaxWidth(),
                        text = it,
                        style = MaterialTheme.typography.headlineMedium,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        color = textColor
                    )
                }
            }

        }
    }
}

/**
 * Previews build their data from MockData.getActiveEvent, so they always show an event with a
 * name.
 */
@Preview(showBackground = true)
@Composable
fun TicketEticketViewPreview(modifier: Modifier = Modifier) {
    val event = MockData.getActiveEvent()
    val formattedDateTime = event.getFormattedDateTime()
    val textColor = event.getTextColor()
    TicketHeadViewPreview(eTicket = true, event, textColor, formattedDateTime)
}


@Preview(showBackground = true)
@Composable
fun TicketImageViewPreview(modifier: Modifier = Modifier) {
    val event = MockData.getActiveEvent()
    val formattedDateTime = event.getFormattedDateTime()
    val textColor = event.getTextColor()
    TicketHeadViewPreview(eTicket = false, event, textColor, formattedDateTime)
}

/**
 * Same content as the smartphone preview, but rendered across the standard screen sizes. Split
 * mode, and so the larger height cap, depends on LocalAppDisplayInformation there.
 */
@Preview(showBackground = true)
@PreviewScreenSizes
@Composable
fun TicketStartViewPreview(modifier: Modifier = Modifier) {
    val event = MockData.getActiveEvent()
    val formattedDateTime = event.getFormattedDateTime()
    val textColor = event.getTextColor()
    AppThemePreview {
        NoDisplayCutouts {
            RegularTicketView(
                textColor = textColor, event = event, formattedDateTime = formattedDateTime
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TicketStartViewSmartphonePreview(modifier: Modifier = Modifier) {
    val event = MockData.getActiveEvent()
    val formattedDateTime = event.getFormattedDateTime()
    val textColor = event.getTextColor()
    AppThemePreview {
        NoDisplayCutouts {
            RegularTicketView(
                textColor = textColor, event = event, formattedDateTime = formattedDateTime
            )
        }
    }
}
