/*
 * Renders one message-hub message as a rounded, bordered card with its headline on top and an
 * optional description below. MessageHubInfoView builds the card from theme locals and hands the
 * headline to MessageHubInfoHeadlineView. That helper shows important messages as warning-coloured
 * text beside a tinted highlight icon, and all others as plain header-coloured text. Two previews
 * pass fixed Message values through the theme so that both branches can be seen.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.messagehub

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.wallet.api.messagehub.MessageDeltaPeriod
import com.dravirix.moa.walletui.ui.walletBorder
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppShapes
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

@Composable
fun MessageHubInfoView(message: Message, modifier: Modifier = Modifier) {
    // The caller's modifier goes on this outer column only, so placement set by the caller applies
    // outside the card's border and padding.
    Column(modifier = modifier) {
        // Modifier order matters here: clip comes before the border and the background so both
        // follow the medium shape. Padding is last, so the content sits inside the painted card,
        // inset by twice the default size.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(LocalAppShapes.current.medium)
                .walletBorder()
                .background(color = LocalAppColorScheme.current.cardBackground)
                .padding(LocalAppSizes.current.default * 2)
        ) {
            // typoHeader is only used by the non-important branch; the important branch ignores it
            // and uses the warning colour.
            MessageHubInfoHeadlineView(
                message.isImportant,
                message.headline,
                LocalAppColorScheme.current.typoHeader
            )

            // A null description renders nothing, including the top gap, so the card then holds
            // only the headline.
            message.description?.let {
                WalletText(
                    text = it,
                    modifier = Modifier.padding(top = LocalAppSizes.current.default),
                    color = LocalAppColorScheme.current.typo,
                    style = LocalAppTypography.current.bodySmall
                )
            }
        }
    }
}

@Composable
private fun MessageHubInfoHeadlineView(
    isImportant: Boolean,
    messageText: String,
    contentColor: Color
) {
    // Important messages get a row in which the text has weight 1f and fills the remaining width.
    // A long headline therefore wraps while the icon keeps its place at the end.
    if (isImportant) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppSizes.current.default, Alignment.End),
            verticalAlignment = Alignment.Top
        ) {
            WalletText(
                modifier = Modifier.weight(1f),
                text = messageText,
                color = LocalAppColorScheme.current.warning,
                style = LocalAppTypography.current.bodyMediumBold
            )
            // The icon has no content description and is tinted with the same warning colour as
            // the headline text, so it reads as decoration of that text.
            Image(
                painter = rememberIconResourceMapper()
                    .painterResourceFromEnum(IconResourceEnum.NEWS_HIGHLIGHT),
                contentDescription = null,
                Modifier.size(25.dp),
                alignment = Alignment.TopCenter,
                colorFilter = ColorFilter.tint(LocalAppColorScheme.current.warning)
            )
        }
    } else {
        // Non-important headlines have no row and no icon, and use the colour passed in by the
        // caller.
        WalletText(
            text = messageText,
            color = contentColor,
            style = LocalAppTypography.current.bodyMediumBold
        )
    }
}

@Preview(
    name = "Message with description, headline and important flag",
    showBackground = true
)
@Composable
fun MessageHubInfoViewPreview_Important() {
    DynamicWalletAppTheme {
        // apply passes the constructed message as this. The period and both dates are null, so the
        // card shows only the headline and the description.
        Message(
            id = "1234",
            headline = "Important Test Headline",
            description = "My description",
            isImportant = true,
            deltaPeriod = MessageDeltaPeriod(null, null),
            publishedDate = null,
            validUntilDate = null,
        ).apply {
            MessageHubInfoView(message = this)
        }
    }
}

@Preview(name = "Message without important flag", showBackground = true)
@Composable
fun MessageHubInfoViewPreview_NotImportant() {
    DynamicWalletAppTheme {
        Message(
            id = "5678",
            headline = "Non important Test Headline",
            description = "My description",
            isImportant = false,
            deltaPeriod = MessageDeltaPeriod(null, null),
            publishedDate = null,
            validUntilDate = null,
        ).apply {
            MessageHubInfoView(message = this)
        }
    }
}
