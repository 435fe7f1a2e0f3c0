/*
 * Renders the header of the ticket detail screen and previews it with sample data. ETicketView
 * shows a barcode image from a URL and RegularTicketView shows an event image; both pass their
 * content to SimpleTicketInfo, which arranges a tag, that content, the date and time, and the
 * event name in one column. Each of the two views keeps a remembered showImage flag that its
 * image's load callbacks set, and SimpleTicketInfo passes it to contentDescription as show.
 * TicketScannedInfoBox draws a notice whose colours depend on the isMOA feature toggle. The public
 * preview functions build tickets and events from MockData or PreviewHelper and pass them to
 * TicketHeadViewContent, RegularTicketView or PassTicketView inside a theme wrapper.
 */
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
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.ticket.detail.createTicketWithActionsAndInfo
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.utils.PreviewHelper
import java.util.Locale
import androidx.compose.material3.Surface
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import com.dravirix.moa.wallet.api.order.models.OrderETicketsUrls
import com.dravirix.moa.wallet.api.order.models.OrderTicketType
import com.dravirix.moa.wallet.api.ticket.models.TimeslotEntranceTimes
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Height bounds for the image in RegularTicketView. The minimum is shared and the maximum depends
 * on split mode, so the image is 180–200dp tall on a smartphone layout and 180–280dp in split
 * mode.
 */
private val MAX_HEADER_HEIGHT_TABLET = 280.dp
private val MAX_HEADER_HEIGHT_SMARTPHONE = 200.dp
private val MIN_HEADER_HEIGHT = 180.dp

/**
 * Puts the barcode image from barcodeUrl into SimpleTicketInfo's content slot, in a rounded white
 * square of QRCodeConstants.E_TICKET_QR_CODE_CONTAINER_SIZE centred in the slot.
 */
@Composable
private fun ETicketView(
    textColor: Color,
    barcodeUrl: String?,
    event: LiveEvent?,
    formattedDateTime: String,
    modifier: Modifier
) {
    // Remembered across recompositions and starts false. It becomes true only after onSuccess
    // fires for the barcode image, and an error resets it to false. With no barcodeUrl it stays
    // false.
    var showImage by remember { mutableStateOf(false) }
    SimpleTicketInfo(
        name = event?.name,
        formattedDateTime = formattedDateTime,
        textColor = textColor,
        showImage = showImage,
        modifier = modifier
    ) {
        // With a null barcodeUrl the slot stays empty, but the tag, date and name below are still
        // drawn.
        if (barcodeUrl != null) {
            // Clip, size, white fill and inner padding are applied in that order. The code
            // therefore sits on white with a margin of LocalAppSizes.default, whatever the
            // header's background or text colour.
            Box(
                modifier = Modifier
                    .clip(LocalAppShapes.current.medium)
                    .size(QRCodeConstants.E_TICKET_QR_CODE_CONTAINER_SIZE)
                    .background(WalletColors.white)
                    .padding(LocalAppSizes.current.default)
                    .align(Alignment.Center)
            ) {
                // The arguments are the URL, a null content description, fill the padded box, and
                // ContentScale.Fit, which scales the whole code into the square without cropping.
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

/**
 * Shows the event image in SimpleTicketInfo's content slot, with its height limited by the
 * constants above and the cap chosen by display mode.
 */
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
        // The scale mode follows which URL won. With a fan ticket image the picture is stretched
        // to full width with FillWidth, even if defaultImageUrl is also set. Only the fallback
        // image uses Fit.
        val contentScale = if (event?.fanTicketImgUrl != null) ContentScale.FillWidth else ContentScale.Fit
        // isSplitMode from LocalAppDisplayInformation selects the 280dp cap; otherwise the cap is
        // 200dp.
        val maxHeight = if (LocalAppDisplayInformation.current.isSplitMode) MAX_HEADER_HEIGHT_TABLET else MAX_HEADER_HEIGHT_SMARTPHONE
        // If both URLs are null nothing is drawn in the slot and showImage stays false.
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
 * Shared layout for both header views. From top to bottom it holds QicketOnScreenTag, the caller's
 * content in a box inset horizontally by fourXL, a one-line date and time, and the name on up to
 * two lines. Every part is centred horizontally.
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
        // show is the caller's image load state, so this wrapper is recomposed whenever an image
        // load succeeds or fails.
        contentDescription(show = showImage) { // Aggregated content description for entire page
            Column(
                modifier = Modifier
                    .padding(horizontal = LocalAppSizes.current.default)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                QicketOnScreenTag(Modifier.padding(bottom = LocalAppSizes.current.default))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.fourXL)
                ) {
                    // content runs in BoxScope, which lets the callers centre their image with
                    // align(Alignment.Center).
                    content()
                }


                // Always drawn, even when the name is null. maxLines = 1 truncates a long date
                // string rather than growing the header.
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

                // A null name, for example when the event is null, leaves out the headline
                // entirely.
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
 * Same mock event, date string and text colour as the next preview, with eTicket = true.
 */
@Preview(showBackground = true)
@Composable
fun TicketEticketViewPreview(modifier: Modifier = Modifier) {
    val event = MockData.getActiveEvent()
    val formattedDateTime = event.getFormattedDateTime()
    val textColor = event.getTextColor()
    TicketHeadViewPreview(eTicket = true, event, textColor, formattedDateTime)
}


/**
 * Identical to the preview above except eTicket = false.
 */
@Preview(showBackground = true)
@Composable
fun TicketImageViewPreview(modifier: Modifier = Modifier) {
    val event = MockData.getActiveEvent()
    val formattedDateTime = event.getFormattedDateTime()
    val textColor = event.getTextColor()
    TicketHeadViewPreview(eTicket = false, event, textColor, formattedDateTime)
}

/**
 * PreviewScreenSizes renders RegularTicketView at several screen sizes, so both height caps can be
 * inspected. The view is called directly inside AppThemePreview and NoDisplayCutouts.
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

/**
 * Same body as the preview above but without PreviewScreenSizes, so it renders at a single default
 * size.
 */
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

// Draws the scanned-ticket info box, with its icon, title and subtitle.
@Composable
private fun TicketScannedInfoBox(modifier: Modifier = Modifier) {
    // The toggle is read once and drives every colour below. When set, the box uses secondary and
    // the icon and texts use interaction. Otherwise the box uses actionNegativeBackground and the
    // icon and texts use typoHeader.
    val isMOA = LocalAppUIFeatureToggle.current.isMOA
    val borderAndBgColor = when {
        isMOA -> LocalAppColorScheme.current.secondary
        else -> LocalAppColorScheme.current.actionNegativeBackground
    }
    val shape = LocalAppShapes.current.medium

    // Clip, border and background share one shape, so the outline and the fill follow the same
    // rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = shape)
            .border(width = 1.dp, color = borderAndBgColor, shape = shape)
            .background(color = borderAndBgColor),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.padding(LocalAppSizes.current.default),
            horizontalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The contentDescription is null, so the scanned state is conveyed to screen readers
            // only by the two texts beside the icon.
            Icon(
                painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.CIRCLE_CHECK_MARK),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = if(isMOA) LocalAppColorScheme.current.interaction else LocalAppColorScheme.current.typoHeader
            )
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is bold with a small bottom gap, and the subtitle is regular body text
                // below it. Both come from localized resources.
                WalletText(
                    text = rememberLocalizedTextRes(WalletTextRes.ticket_ticketinfo_scanned_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = LocalAppSizes.current.mini),
                    color = if(isMOA) LocalAppColorScheme.current.interaction else LocalAppColorScheme.current.typoHeader,
                    style = LocalAppTypography.current.bodyLargeBold,
                )
                WalletText(
                    text = rememberLocalizedTextRes(WalletTextRes.ticket_ticketinfo_scanned_subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    color = if(isMOA) LocalAppColorScheme.current.interaction else LocalAppColorScheme.current.typoHeader,
                    style = LocalAppTypography.current.bodyMedium,
                )
            }
        }
    }
}

/**
 * Preview of the ticket header with a QR code shown shortly before the event starts
 */
@Preview
@Composable
fun Preview_TicketHeadViewP24_QRJustBeforeEvent() {
    // Builds the header info with QRCodeTicketStatus.TICKET_WITH_QR_JUST_BEFORE and
    // LoginState(true, false). The login-broken preview below swaps the login arguments to (false,
    // true).
    val event = PreviewHelper.getPreviewDummyEvent()
    val ticket = PreviewHelper.getTicketWithPass()
    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColorScheme.current.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The arguments are positional. The three empty lambdas make every callback a no-op in
            // the preview, and Locale.US is passed so the rendered text does not depend on the
            // device locale.
            TicketHeadViewContent(
                createTicketWithActionsAndInfo(ticket, QRCodeTicketStatus.TICKET_WITH_QR_JUST_BEFORE),
                LoginState(true, false),
                LocalAppColorScheme.current.typo,
                {},
                {},
                {},
                event,
                Locale.US
            )
        }
    }
}

/**
 * Preview of the ticket header when the login is broken
 */
@Preview
@Composable
fun Preview_TicketHeadViewP24_LoginBroken() {
    // Uses the one-argument createTicketWithActionsAndInfo, so the QR status is whatever that
    // function chooses by default, unlike the preview above.
    val event = PreviewHelper.getPreviewDummyEvent()
    val ticket = PreviewHelper.getTicketWithPass()
    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColorScheme.current.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TicketHeadViewContent(
                createTicketWithActionsAndInfo(ticket),
                LoginState(false, true),
                LocalAppColorScheme.current.typo,
                {},
                {},
                {},
                event,
                Locale.US
            )
        }
    }
}

// Preview of the ticket header for an order ticket that needs TAN validation.
@Composable
fun Preview_TicketHeadView_MOA_TanValidation() {
    // Builds the order ticket with provideOrderTicketWithOrderTicket(true) and themes it with
    // DynamicWalletAppTheme(true).
    val event = PreviewHelper.getPreviewDummyEvent()
    val ticket = PreviewHelper.provideOrderTicketWithOrderTicket(true)

    DynamicWalletAppTheme(true) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColorScheme.current.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Uses the extension form of createTicketWithActionsAndInfo on the order ticket rather
            // than the function call used in the earlier previews.
            val header = ticket.createTicketWithActionsAndInfo()
TicketHeadViewContent(
                header,
                LoginState(true, false),
                LocalAppColorScheme.current.typo,
                {},
                {},
                {},
                event,
                Locale.US,
            )
        }
    }
}

@Preview
@Composable
fun TicketHeadViewScannedMoaPreview() {
    val event = PreviewHelper.getPreviewDummyEvent()

    // ticket.pass?.copy keeps the pass null if the helper returns a ticket without one, so scanned
    // is only set when a pass exists.
    val ticket = PreviewHelper.getTicketWithPass()
    // Same ticket, but with its pass marked as scanned
    val scannedTicket = ticket.copy(
        pass = ticket.pass?.copy(
            scanned = true
        )
    )

    DynamicWalletAppTheme(true) {
        Surface {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColorScheme.current.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Built with the constructor directly, with thirteen positional arguments, rather
                // than the helper. This pins the status to TICKET_WITH_QR and adds medium ticket
                // info and seating info.
                val header = TicketWithActionsAndInfo(
                    scannedTicket,
                    PreviewHelper.ticketInfoMedium,
                    null,
                    null,
                    null,
                    false,
                    null,
                    QRCodeTicketStatus.TICKET_WITH_QR,
                    null,
                    PreviewHelper.seatingInfo,
                    false,
                    null,
                    null,
                )
TicketHeadViewContent(
                    header,
                    LoginState(true, false),
                    LocalAppColorScheme.current.typo,
                    {},
                    {},
                    {},
                    event,
                    Locale.US,
                )
            }
        }
    }
}

/**
 * Like the scanned preview above, but the copied pass gets inPoolMode = true. The theme is
 * DynamicWalletAppTheme(false) and the column background is fixed to WalletColors.black.
 */
@Composable
fun TicketHeadViewScannedMiCoPreview() {
    val event = PreviewHelper.getPreviewDummyEvent()
    val ticket = PreviewHelper.getTicketWithPass()
    val scannedTicket = ticket.copy(
        pass = ticket.pass?.copy(
            inPoolMode = true
        )
    )
    DynamicWalletAppTheme(false) {
        Surface {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(WalletColors.black),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Uses the getter forms getTicketInfoMedium() and getSeatingInfo() where the
                // previous preview read properties.
                TicketHeadViewContent(
                    TicketWithActionsAndInfo(
                        scannedTicket,
                        PreviewHelper.getTicketInfoMedium(),
                        null,
                        null,
                        null,
                        false,
                        null,
                        QRCodeTicketStatus.TICKET_WITH_QR,
                        null,
                        PreviewHelper.getSeatingInfo(),
                        false,
                        null,
                        null
                    ),
                    LoginState(true, false),
                    LocalAppColorScheme.current.typo,
                    {},
                    {},
                    {},
                    event,
                    Locale.US,
                )
            }
        }
    }
}

// Preview of a cancelled ticket whose order ticket is an e-ticket
@Composable
@Preview
fun TicketHeadViewCancelMoaPreview_ETicket() {

    // sampleUrl is the only value given to OrderETicketsUrls and becomes its barcodeUrl.
    val sampleUrl = "asd"
    val moaOrderETicketUrls = OrderETicketsUrls(
        barcodeUrl = sampleUrl
    )

    val sampleEvent: LiveEvent = PreviewHelper.getPreviewDummyEvent()

    val previewTicketOrder = PreviewHelper.provideOrderTicketWithOrderTicket()
    // The copy clears moaTicket, turns the order ticket into an E_TICKET carrying the URLs above,
    // and sets isCancelled. orderTicket?.copy leaves orderTicket null if the helper supplies none.
    val canceledETicket = previewTicketOrder.copy(
        moaTicket = null,
        orderTicket = previewTicketOrder.orderTicket?.copy(
            ticketType = OrderTicketType.E_TICKET,
            eTicketDownloadUrls = moaOrderETicketUrls
        ),
        isCancelled = true
    )

    DynamicWalletAppTheme(
        isMOA = true,
    ) {
        Surface {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColorScheme.current.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TicketHeadViewContent(
                    TicketWithActionsAndInfo(
                        canceledETicket,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        QRCodeTicketStatus.TICKET_WITH_QR,
                        null,
                        PreviewHelper.seatingInfo,
                        false,
                        null,
                        null
                    ),
                    LoginState(
                        true,
                        false
                    ),
                    LocalAppColorScheme.current.typo,
                    {},
                    {},
                    {},
                    sampleEvent,
                    Locale.US
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TicketHeadViewCancelMoaPreview_ETicket_timeslot() {

    // Starts from the same order ticket helper as the cancelled preview above.
    val priceStructure = PreviewHelper.provideOrderTicketWithOrderTicket()

    // The event is marked isMoaEvent = false, while the theme below is built with isMOA = true.
    val event = PreviewHelper.getPreviewDummyEvent().copy(
        isMoaEvent = false,
    )

    // Makes an e-ticket timeslot ticket with no serial number. Its entrance window runs from 10:00
    // to 12:00, two hours, because both local times are converted to instants with TimeZone.UTC.
    val ticket = priceStructure.copy(
        orderTicket = priceStructure.orderTicket?.copy(
            ticketType = OrderTicketType.E_TICKET,
            eTicketDownloadUrls = OrderETicketsUrls(barcodeUrl = "asd")
        ),
        serialnr = null,
        isTimeslotTicket = true,
        timeslotEntranceTimes = TimeslotEntranceTimes(
            LocalDateTime.parse("2027-09-05T10:00:00").toInstant(TimeZone.UTC),
            LocalDateTime.parse("2027-09-05T12:00:00").toInstant(TimeZone.UTC),
            "_timeslotname"
        )
    )


    // Named arguments set only the ticket, the status and the seating info, and leave every other
    // constructor parameter at its default.
    val ticketWithAction =  TicketWithActionsAndInfo(
        ticketObject = ticket,
        qrCodeTicketStatus = QRCodeTicketStatus.TICKET_WITH_QR,
        seatingInfo = PreviewHelper.seatingInfo
    )

    DynamicWalletAppTheme(isMOA = true) {
        Surface {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalAppColorScheme.current.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                 TicketHeadViewContent(
                    ticketWithAction,
                    LoginState(true, false),
                    LocalAppColorScheme.current.typo,
                    {},
                    {},
                     {},
                    event,
                    Locale.US
                )

            }
        }
    }
}



@Preview(showBackground = true)
@Composable
fun Preview_PassTicketView_WithQR() {
    // printData?.copy sets a holder name only when the helper's ticket has print data; otherwise
    // printData stays null.
    val ticket = PreviewHelper.getTicketWithPass()
    val ticketWithHolder = ticket.copy(
        printData = ticket.printData?.copy(
            holderName = "Max Mustermann"
        )
    )

    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColorScheme.current.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Calls PassTicketView on its own, not through TicketHeadViewContent, with status
            // TICKET_WITH_QR and a no-op fullscreen callback.
            PassTicketView(
                info = createTicketWithActionsAndInfo(
                    ticket = ticketWithHolder,
                    qrCodeTicketStatus = QRCodeTicketStatus.TICKET_WITH_QR
                ),
                onFullscreen = {}
            )
        }
    }
}
