/*
 * Shows a card for a service notice: a warning-tinted icon, a fixed localized headline, an
 * optional description picked from the notice kind, and a trailing chevron when the notice carries
 * a URL. ServiceNewsView reads the URL to decide whether the card is enabled and whether the
 * chevron appears. On tap it hands that URL to the caller's callback. serviceNewsTexts turns the
 * notice kind into localized text during composition. The two previews render the same notice
 * under two theme settings.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dravirix.moa.wallet.api.liveevent.models.catalog.ServiceNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ShowServiceNews
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.cards.WalletCard
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberOptLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography

@Composable
fun ServiceNewsView(
    onShowServiceNews: (String) -> Unit,
    serviceNews: ServiceNews,
    modifier: Modifier = Modifier,
) {
    // The URL alone decides clickability. A notice without a URL still renders its headline and
    // description, but the card is disabled and has no chevron.
    val isClickable = serviceNews.url != null
    // This must run inside composition because it calls a remember-based localization helper. A
    // null result means no description line is drawn.
    val serviceNewsText = serviceNewsTexts(serviceNews.showServiceNews)
    WalletCard(
        modifier = modifier,
        enabled = isClickable,
        onClick =
            remember(serviceNews, onShowServiceNews) {
                { serviceNews.url?.let(onShowServiceNews) }
            },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(LocalAppSizes.current.default),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val iconMapper = rememberIconResourceMapper()
            Icon(
                painter = iconMapper.painterResourceFromEnum(iconResourceEnum = IconResourceEnum.NEW_RELEASES),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = LocalAppColorScheme.current.warning,
            )

            // weight(1f) gives the text column all the width left after the leading icon and the
            // optional chevron. This keeps the chevron pinned to the right edge.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default)
                        .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val headline = rememberLocalizedTextRes(WalletTextRes.servicenews_headline)
                WalletText(
                    text = headline,
                    style = LocalAppTypography.current.bodyMediumBold,
                )
                // The description line appears only for notice kinds that map to text in
                // serviceNewsTexts.
                serviceNewsText?.let {
                    WalletText(
                        text = it,
                        style = LocalAppTypography.current.bodyMedium,
                    )
                }
            }
            if (isClickable) {
                Icon(
                    painter = rememberIconResourceMapper().painterResourceFromEnum(iconResourceEnum = IconResourceEnum.CHEVRON_RIGHT),
                    contentDescription = null,
                    tint = LocalAppColorScheme.current.primary,
                )
            }
        }
    }
}

/**
 * Only RELOCATED and CANCELLED map to description texts. Any other kind, or a null notice, passes
 * a null resource on. For example, CANCELLED yields the canceled description, while null yields no
 * description.
 */
@Composable
private fun serviceNewsTexts(news: ShowServiceNews?): String? =
    rememberOptLocalizedTextRes(
        when (news) {
            ShowServiceNews.RELOCATED -> WalletTextRes.servicenews_description_relocated
            ShowServiceNews.CANCELLED -> WalletTextRes.servicenews_description_canceled
            else -> null
        },
    )

@Preview(showBackground = true)
@Composable
private fun Preview_ServiceNewsView_MOA() {
    // Both previews use a notice with a URL and the RELOCATED kind, so they show the description
    // and the chevron. They differ only in the argument passed to DynamicWalletAppTheme.
    DynamicWalletAppTheme(true) {
        ServiceNewsView(
            serviceNews =
                ServiceNews(
                    url = "https://test.example",
                    showServiceNews = ShowServiceNews.RELOCATED,
                ),
            onShowServiceNews = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_ServiceNewsView_P24() {
    DynamicWalletAppTheme {
        ServiceNewsView(
            serviceNews =
                ServiceNews(
                    url = "https://test.example",
                    showServiceNews = ShowServiceNews.RELOCATED,
                ),
            onShowServiceNews = {},
        )
    }
}
