/*
 * Renders one auxiliary print item of a ticket as a composable block whose frame, padding, text
 * styles and colors depend on the item's relevance number and on which of its label, text, image
 * and link fields are set. AuxDataView draws the background row and a full-width column, adds a
 * rounded border for relevance 1 and makes the whole column open the link when one is present.
 * AuxDataViewBase then picks one body layout and hands the text to AuxDataLabelView or, for
 * relevance 4 with a text value, to AuxiliaryItemView. The caller's primary and secondary colors
 * are passed down unchanged to every level, and the previews render sample items built inline or
 * taken from PreviewHelper.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.wallet.api.ticket.models.TicketPrintAuxiliaryData
import com.dravirix.moa.walletui.common.conditional
import com.dravirix.moa.walletui.common.takeIfNotBlank
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.dividers.HorizontalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.image.WalletAsyncImage
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.WalletColors
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

import java.util.Locale

/**
 * Entry point for a single item. The caller's modifier goes only on the outer row, together with
 * the background color. The colors default to black, blue and white when the caller passes none.
 */
@Composable
fun AuxDataView(
    data: TicketPrintAuxiliaryData,
    modifier: Modifier = Modifier,
    primaryColor: Color = Color.Black,
    secondaryColor: Color = Color.Blue,
    backgroundColor: Color = Color.White
) {
    // The handler is read here during composition because a CompositionLocal can't be read inside
    // the non-composable click lambda below.
    val uriHandler = LocalUriHandler.current
    Row(
        modifier = modifier.background(backgroundColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The bottom padding of the default size is outside any frame added below, so stacked
        // items keep a gap between their borders.
        var outModifier = Modifier
            .fillMaxWidth()
            .padding(bottom = LocalAppSizes.current.default)
        // Highest relevance gets a framed card look
        if (data.relevance == 1) {
            // Padding comes before clip and border, so the frame is inset from the row's sides.
            // The content is clipped to the same small shape that the border outlines, so corners
            // of images don't poke past it.
            outModifier = outModifier.then(
                Modifier
                    .padding(horizontal = LocalAppSizes.current.default)
                    .clip(LocalAppShapes.current.small)
                    .border(width = 1.dp, color = secondaryColor, shape = LocalAppShapes.current.small)
            )
        }
        // The click target is added only when a link exists, so items without a link take no taps
        // and show no ripple.
        Column(
            modifier = outModifier
                .conditional(data.linkUrl != null) {
                    clickable {
                        // The null check is repeated inside the lambda so openUri is handed a
                        // non-null String.
                        data.linkUrl?.let { uriHandler.openUri(it) }
                    }
                },
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            AuxDataViewBase(
                data = data,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor
            )
        }
    }
}

/**
 * Chooses the body layout. The column padding depends on the image: with no image it gets the
 * default horizontal padding plus 2.dp vertical for relevance 4 (mini otherwise); with an image
 * and relevance 4 it gets horizontal padding only; with any other image it gets none, and the
 * image branches set their own padding.
 */
@Composable
private fun AuxDataViewBase(
    data: TicketPrintAuxiliaryData,
    primaryColor: Color = Color.Black,
    secondaryColor: Color = Color.Blue
) {
    Column(
        modifier = if (data.imageUrl == null) {
            Modifier
                .padding(horizontal = LocalAppSizes.current.default, vertical = if (data.relevance == 4) 2.dp else LocalAppSizes.current.mini)
                .fillMaxWidth()
        } else if (data.relevance == 4) {
            Modifier.fillMaxWidth().padding(horizontal = LocalAppSizes.current.default)
        } else {
            Modifier.fillMaxWidth()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Whenever a link exists, a localized "more" caption is drawn right-aligned above the
        // body, with extra side padding for relevance 1 so it sits inside the border.
        data.linkUrl?.let {
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.ticket_aux_data_more),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSizes.current.default)
                    .padding(horizontal = if (data.relevance == 1) LocalAppSizes.current.default else 0.dp),
                color = secondaryColor,
                style = LocalAppTypography.current.bodyExtraSmall,
                textAlign = TextAlign.End
            )
        }

        // Only the first matching branch draws a body, so order sets priority. Relevance 4 with a
        // text value wins even if an image is set, and then the image is not shown. An image comes
        // next, then plain label or text, and last a bare link. If all four fields are null,
        // nothing is drawn but the empty frame.
        if (data.relevance == 4 && data.textValue != null) {
            AuxiliaryItemView(
                headline = data.labelText,
                text = data.textValue,
                modifier = Modifier.fillMaxWidth(),
                primaryColor = primaryColor,
                secondaryColor = secondaryColor
            )
        } else if (data.imageUrl != null) {
            // An image with neither label nor text fills the width and scales to it. It has no
            // side padding under relevance 1, so it meets the border, and default side padding
            // otherwise.
            if (data.textValue == null && data.labelText == null ) {
                WalletAsyncImage(
                    imageData = data.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = if (data.relevance == 1) 0.dp else LocalAppSizes.current.default),
                    contentScale = ContentScale.FillWidth
                )
            } else {
                // An image with text is laid out side by side: a fixed 100.dp image scaled to fit,
                // a spacer, then the label column taking the remaining width with end padding.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(LocalAppSizes.current.default),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    WalletAsyncImage(
                        imageData = data.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.width(100.dp),
                        contentScale = ContentScale.Fit,
                    )
                    HorizontalSpacer(LocalAppSizes.current.default)
                    AuxDataLabelView(
                        labelText = data.labelText,
                        textValue = data.textValue,
                        relevance = data.relevance,
                        modifier = Modifier.fillMaxWidth().padding(end = LocalAppSizes.current.default),
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor
                    )
                }

            }
        } else if (data.textValue != null || data.labelText != null) {
            // No image but some text: the label view fills the width and takes its padding from
            // the column above.
            AuxDataLabelView(
                labelText = data.labelText,
                textValue = data.textValue,
                relevance = data.relevance,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                modifier = Modifier.fillMaxWidth()
            )
        } else if (data.linkUrl != null) {
            // A link with no label, text or image shows the link string itself as the value line
            // under the "more" caption, with bottom padding only inside a relevance-1 frame.
            AuxDataLabelView(
                labelText = null,
                textValue = data.linkUrl,
                relevance = data.relevance,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = if (data.relevance == 1) LocalAppSizes.current.default else 0.dp),
                primaryColor = primaryColor,
                secondaryColor = secondaryColor
            )
        }
    }
}

/**
 * Draws an optional label line and then an optional value line, each only when non-null; unlike
 * AuxiliaryItemView, blank strings are still drawn. Example: relevance 2 gives a bodyMedium label
 * and a bodySmallBold value in primaryColor.
 */
@Composable
private fun AuxDataLabelView(
    labelText: String? = null,
    textValue: String?,
    relevance: Int,
    modifier: Modifier = Modifier,
    primaryColor: Color = Color.Black,
    secondaryColor: Color = Color.Blue
) {
    // The color is cached per relevance and colors, so relevance 1 takes secondaryColor and every
    // other value takes primaryColor.
    val textColorA = remember(relevance, primaryColor, secondaryColor) {
        if (relevance == 1) {
            secondaryColor
        } else {
            primaryColor
        }
    }

    // The typography is read outside remember because its block is not composable and can't read
    // CompositionLocals.
    val bodyMedium = LocalAppTypography.current.bodyMedium
    val bodySmall = LocalAppTypography.current.bodySmall
    val bodySmallBold = LocalAppTypography.current.bodySmallBold

    // Keyed only on relevance. 3 and above, including 4, give bodySmall; anything lower, including
    // 0 or negatives, gives bodyMedium.
    val labelTextStyle = remember(relevance) {
        if (relevance >= 3) {
            bodySmall
        } else {
            bodyMedium
        }
    }

    // Same threshold for the value line: relevance 3 shows label and value in the same bodySmall,
    // while 1 and 2 make the value bold.
    val valueTextStyle = remember(relevance) {
        if (relevance >= 3) {
            bodySmall
        } else {
            bodySmallBold
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both lines share one color, so label and value differ only by text style.
        labelText?.let {
            WalletText(
                text = labelText,
                modifier = Modifier.fillMaxWidth(),
                color = textColorA,
                style = labelTextStyle
            )
        }
        textValue?.let {
            WalletText(
                text = textValue,
                modifier = Modifier.fillMaxWidth(),
                color = textColorA,
                style = valueTextStyle
            )
        }
    }
}


/**
 * Draws a headline and a main text for relevance-4 items. Null or blank strings are skipped
 * through takeIfNotBlank, so an item with only whitespace draws an empty column. Both colors
 * default to the theme's typo color, but the caller here always passes its own.
 */
@Composable
private fun AuxiliaryItemView(
    headline: String?,
    text: String?,
    modifier: Modifier = Modifier,
    primaryColor: Color = LocalAppColorScheme.current.typo,
    secondaryColor: Color = LocalAppColorScheme.current.typo,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
) {
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ) {

        // The headline is uppercased with the English locale, so the result doesn't change with
        // the device locale (for example, Turkish dotted and dotless i).
        headline?.takeIfNotBlank()?.let {
            WalletText(
                text = it.uppercase(Locale.ENGLISH),
                color = secondaryColor,
                style = LocalAppTypography.current.bodySmall,
            )
        }
        // The main text is the emphasized line, bold in medium size and in the primary color.
        text?.takeIfNotBlank()?.let {
            WalletText(
                text = it,
                color = primaryColor,
                style = LocalAppTypography.current.bodyMediumBold,
            )
        }
    }
}

/**
 * Each preview wraps the item in a fixed-color padded column so its own background and frame stand
 * out.
 */
@Preview
@Composable
fun AuxDataViewPreview() {
    // The previews index this list up to 3, so it must hold at least four items or they fail to
    // render.
    val ticketPrintAuxiliaryDataList = PreviewHelper.createTicketPrintAuxiliaryDataList()

    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .background(WalletColors.avocado)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike the others, this preview passes the foreground color as primary, so the two
            // text colors can differ.
            AuxDataView(
                ticketPrintAuxiliaryDataList[0],
                primaryColor = LocalAppColorScheme.current.foreground,
                secondaryColor = LocalAppColorScheme.current.typo,
                backgroundColor = LocalAppColorScheme.current.background
            )
        }
    }
}

@Preview
@Composable
fun AuxDataViewRelevance2WithMorePreview() {
    val ticketPrintAuxiliaryDataList = PreviewHelper.createTicketPrintAuxiliaryDataList()

    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .background(WalletColors.avocado)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both colors are the same here, so only the layout and text styles tell relevance
            // levels apart.
            AuxDataView(
                ticketPrintAuxiliaryDataList[1],
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo,
                backgroundColor = LocalAppColorScheme.current.background
            )
        }
    }
}

@Preview
@Composable
fun AuxDataViewRelevance3Preview() {
    val ticketPrintAuxiliaryDataList = PreviewHelper.createTicketPrintAuxiliaryDataList()

    Column(
        modifier = Modifier
            .background(WalletColors.avocado)
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Here the theme wraps only AuxDataView and not the outer column; the column's background
        // is a fixed color, so it looks the same either way.
        DynamicWalletAppTheme {
            AuxDataView(
                ticketPrintAuxiliaryDataList[2],
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo,
                backgroundColor = LocalAppColorScheme.current.background
            )
        }
    }
}

@Preview
@Composable
fun AuxDataViewRelevanc3Preview() {
    val ticketPrintAuxiliaryDataList = PreviewHelper.createTicketPrintAuxiliaryDataList()

    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .background(WalletColors.avocado)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Renders the fourth sample item from the shared list.
            AuxDataView(
                ticketPrintAuxiliaryDataList[3],
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo,
                backgroundColor = LocalAppColorScheme.current.background
            )
        }
    }
}

@Preview
@Composable
fun AuxDataViewRelevance4Preview() {
    // A copy of the first sample forced to relevance 4. It takes the AuxiliaryItemView branch only
    // if that item has a text value.
    val data = PreviewHelper.createTicketPrintAuxiliaryDataList()[0].copy(relevance = 4)

    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .background(WalletColors.avocado)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AuxDataView(
                data = data,
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo,
                backgroundColor = LocalAppColorScheme.current.background
            )
        }
    }
}

@Preview
@Composable
fun AuxDataViewImageTextPreview() {
    // Image plus label, text and link at relevance 1: a bordered frame, the "more" caption, and
    // the side-by-side image and text row with medium and bold styles.
    val data = TicketPrintAuxiliaryData(
        labelText = "Ueberschrift with Image URL, relevance = 1",
        textValue = "Text oder So",
        imageUrl = "https://assets.example/auxiliary/paris.png",
        linkUrl = "https://test.com",
        relevance = 1
    )
    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .background(WalletColors.avocado)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AuxDataView(
                data = data,
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo,
                backgroundColor = LocalAppColorScheme.current.background
            )
        }
    }
}

@Preview
@Composable
fun AuxDataViewImageNoTextRelevance1Preview() {
    // Image only at relevance 1 with no link: the image fills the framed width with no side
    // padding and is not clickable. The column has no padding, unlike the other previews.
    val data = TicketPrintAuxiliaryData(
        labelText = null,
        textValue = null,
        imageUrl = "https://assets.example/auxiliary/paris.png",
        linkUrl = null,
        relevance = 1
    )
    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .background(WalletColors.avocado),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AuxDataView(
                data = data,
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo,
                backgroundColor = LocalAppColorScheme.current.background
            )
        }
    }
}

@Preview
@Composable
fun AuxDataViewImage3Preview() {
    // Relevance 3 with image and text: no frame, side-by-side layout, label and value both in
    // bodySmall, plus a clickable "more" caption.
    val data = TicketPrintAuxiliaryData(
        labelText = "LabelText with Image URL, relevance = 3",
        textValue = "textValue textValue textValue textValue textValue",
        imageUrl = "https://assets.example/auxiliary/paris.png",
        linkUrl = "http://www.google.com",
        relevance = 3
    )
    DynamicWalletAppTheme {
        Column(
            modifier = Modifier
                .background(WalletColors.avocado)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AuxDataView(
                data = data,
                primaryColor = LocalAppColorScheme.current.typo,
                secondaryColor = LocalAppColorScheme.current.typo,
                backgroundColor = LocalAppColorScheme.current.background
            )
        }
    }
}
