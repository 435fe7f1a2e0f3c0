/*
 * Renders a news headline bar followed by one clickable row for every message in the given list,
 * with a divider under the header and under each row. Each row shows a localized relative-time
 * label joined to the headline with " | ". Important messages get warning-coloured bold text and a
 * trailing highlight icon. Tapping a row passes that message's id to the navigation callback, and
 * all colours, sizes and fonts come from the theme composition locals.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.messagehub

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberOptLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import kotlin.time.Clock

@Composable
fun MessageHubInfoListView(
    messageList: List<Message>,
    onNavigateToMessageHubInfoDialog: (messageId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // mergeDescendants with heading() makes accessibility services announce the icon and title
        // as a single heading.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(LocalAppColorScheme.current.cardBackgroundShade)
                    .padding(
                        horizontal = LocalAppSizes.current.default,
                        vertical = LocalAppSizes.current.default * 2,
                    ).semantics(mergeDescendants = true) { heading() },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null contentDescription marks the icon as decorative, so only the headline text
            // is read aloud.
            Icon(
                painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.NEWS),
                contentDescription = null,
                modifier = Modifier.padding(end = LocalAppSizes.current.default),
                tint = LocalAppColorScheme.current.typo,
            )
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.news_overview_headline),
                color = LocalAppColorScheme.current.typoHeader,
                style = LocalAppTypography.current.h2,
            )
        }
        // This divider is always drawn, so an empty list still shows the header and one line
        // beneath it.
        Divider(color = LocalAppColorScheme.current.cardOutline)
        // A plain loop composes every message at once; each item's remembered state is tied to its
        // position in the list.
        for (message in messageList) {
            // Modifier order matters here. The top padding is applied before the background, so a
            // strip of the parent shows between items. The click area sits inside the default
            // padding, and the extra 4dp at the bottom stays inside it.
            Column(
                modifier =
                    Modifier
                        .padding(top = LocalAppSizes.current.mini)
                        .background(LocalAppColorScheme.current.background)
                        .padding(LocalAppSizes.current.default)
                        .clickable { onNavigateToMessageHubInfoDialog(message.id) }
                        .padding(bottom = 4.dp),
            ) {
                // Time-based key so the delta period is re-derived as time passes
                val currentSecondsMinutes = (Clock.System.now().epochSeconds) * 60
                // The clock is read during composition rather than from observed state, so the key
                // only differs when this item is recomposed in a later second. At that point
                // remember drops the old derivedStateOf and builds a new one.
                val deltaPeriod by remember(currentSecondsMinutes) {
                    derivedStateOf { message.deltaPeriod }
                }
                // For example, a time label "2 hours ago" and headline "Update" give "2 hours ago
                // | Update", cut to one line with an ellipsis.
                val text =
                    rememberOptLocalizedTextRes(deltaPeriod.textResourceEnum, deltaPeriod.args) +
                        " | " +
                        message.headline
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both branches use the same text; only colour, weight and the extra icon
                    // differ.
                    if (message.isImportant) {
                        // weight(1f) lets the text take the width left after the 24dp icon, so the
                        // icon is never pushed off the row.
                        WalletText(
                            text = text,
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            color = LocalAppColorScheme.current.warning,
                            style = LocalAppTypography.current.bodySmallBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Image(
                            painter =
                                rememberIconResourceMapper()
                                    .painterResourceFromEnum(IconResourceEnum.NEWS_HIGHLIGHT),
                            contentDescription = null,
                            modifier = Modifier.padding(start = LocalAppSizes.current.default).size(24.dp),
                            colorFilter = ColorFilter.tint(LocalAppColorScheme.current.warning),
                        )
                    } else {
                        WalletText(
                            text = text,
                            modifier = Modifier.fillMaxWidth(),
                            color = LocalAppColorScheme.current.typo,
                            style = LocalAppTypography.current.bodySmall,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
            // This divider follows every item, so N messages produce N + 1 dividers including the
            // header's.
            Divider(color = LocalAppColorScheme.current.cardOutline)
        }
    }
}

@Composable
fun MessageHubInfoListViewDarkPreview() {
    DynamicWalletAppTheme(isMOA = true) {
        // With an empty list, only the header bar and its divider appear; the second positional
        // argument is a no-op click callback.
        MessageHubInfoListView(
            messageList = emptyList(),
            {},
            modifier = Modifier.background(LocalAppColorScheme.current.background),
        )
    }
}
