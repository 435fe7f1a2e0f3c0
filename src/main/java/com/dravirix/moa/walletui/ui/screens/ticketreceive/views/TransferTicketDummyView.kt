package com.dravirix.moa.walletui.ui.screens.ticketreceive.views

import androidx.compose.foundation.Image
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.walletBorder
import com.dravirix.moa.walletui.ui.common.DottedLineDivider
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

/**
 * Static card with no parameters besides the modifier. Every string and icon comes from resources,
 * so it shows the same content for every ticket.
 */
@Composable
public fun TransferTicketDummyView(modifier: Modifier = Modifier) {
    // The caller's modifier is applied after clip, border and background, so padding passed in
    // lands inside the border. A size passed in still bounds the whole card.
    Column(
        Modifier
            .clip(LocalAppShapes.current.medium)
            .walletBorder()
            .background(colorResource(R.color.backgroundOffWhite))
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // IntrinsicSize.Min makes the Row as tall as its tallest child, either the 100 dp image
        // plus padding or the two text blocks. Removing it leaves the divider without a height to
        // fill.
        Row(
            modifier = Modifier
                .clip(LocalAppShapes.current.medium)
                .walletBorder()
                .background(colorResource(R.color.backgroundWhite))
                .padding(start = LocalAppSizes.current.small)
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = Modifier.padding(LocalAppSizes.current.default),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The image is decorative, so it has no content description. The tint recolors the
                // icon with the theme's primary color, replacing its own colors.
                Image(
                    painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.TICKET_RECEIVE_DUMMY),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(LocalAppColorScheme.current.primary)
                )
            }
            // fillMaxHeight only has a bounded height to fill because the parent Row measures at
            // IntrinsicSize.Min. Without that, the divider would not stretch to the height of the
            // taller side column.
            DottedLineDivider(Modifier.fillMaxHeight())

            // fillMaxWidth makes the text column take the width left after the image and divider,
            // so the text wraps instead of widening the Row.
            Column(
                modifier = Modifier
                    .padding(LocalAppSizes.current.default)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                WalletText(
                    text = rememberLocalizedTextRes(
                        textResource = WalletTextRes.pass_transfer_receive_ticket_with_fallback_title
                    ),
                    style = LocalAppTypography.current.bodyMediumBold
                )
                WalletText(
                    text = rememberLocalizedTextRes(
                        textResource = WalletTextRes.pass_transfer_receive_ticket_with_fallback_description
                    ),
                    modifier = Modifier.padding(
                        top = LocalAppSizes.current.default,
                    ),
                    style = LocalAppTypography.current.bodyMedium
                )
            }
        }
    }
}


/**
 * Previews the card inside DynamicWalletAppTheme, which supplies the shapes, sizes, colors and
 * typography read through the local providers.
 */
@Composable
private fun Preview_ImageTicketDummyTicketView() {
    DynamicWalletAppTheme {
        TransferTicketDummyView()
    }
}
