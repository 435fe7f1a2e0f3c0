package com.dravirix.moa.walletui.ui.screens.eventdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dravirix.moa.core.api.i18n.PluralResourceEnum
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ArtistNews
import com.dravirix.moa.wallet.api.ticket.models.DetailSubHeader
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedPluralRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.eventdetail.models.TicketGroupWithPassDetails
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.ArtistNewsView
import com.dravirix.moa.walletui.ui.screens.eventdetail.views.DetailEventView
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import java.util.Locale

@Composable
private fun LazyItemScope.DetailEventItem(
    updateCoverColumnHeight: (Int) -> Unit,
    stripHorizontalMargin: Dp,
    liveEvent: LiveEvent,
    heroCoverHeight: Dp,
    localeToUse: Locale,
    buyButtonHeightPxAnimation: Long,
    heroCoverHeightPxAnimation: Long,
) {
    DetailEventView(
        heroCoverHeight,
        // No horizontal margin in split mode.
        if (LocalAppDisplayInformation.current.isSplitMode) 0.dp else stripHorizontalMargin,
        liveEvent,
        localeToUse,
        buyButtonHeightPxAnimation,
        heroCoverHeightPxAnimation,
        // Reports the measured height of the view.
        Modifier.onGloballyPositioned { coordinates ->
            updateCoverColumnHeight(coordinates.size.height)
        },
    )
}

@Composable
private fun LazyItemScope.ArtistNewsItem(
    model: ArtistDetailModel,
    onArtistNewsClick: (Int, String, ArtistNews) -> Unit,
) {
    ArtistNewsView(
        model,
        { index: Int, artistNews: ArtistNews ->
            onArtistNewsClick(index, model.artistId, artistNews)
        },
        Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppSizes.current.default)
            .padding(top = LocalAppSizes.current.xl),
    )
}

@Composable
private fun GroupHeaderView(
    group: TicketGroupWithPassDetails,
    headerDescription: DetailSubHeader,
    index: Int,
) {
    // Uses the same horizontal padding as the news item so both sections share one left edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppSizes.current.default)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WalletText(
                text = rememberLocalizedTextRes(headerDescription.title),
                modifier = Modifier.weight(1.0f, true),
                color = LocalAppColorScheme.current.typoHeader,
                style = LocalAppTypography.current.specialTitle,
            )
            // The count passed for plural selection is the number of tickets in this group, so the
            // sub-header wording follows that size, including zero.
            val subHeader: PluralResourceEnum? = headerDescription.subHeader
            if (subHeader != null) {
                WalletText(
                    text = rememberLocalizedPluralRes(subHeader, group.ticketList.size),
                    modifier = Modifier.padding(start = LocalAppSizes.current.default),
                    style = LocalAppTypography.current.bodyMedium,
                )
            }
        }
        // The subtitle is only shown below the first group header.
        if (index == 0) {
            WalletText(
                text = rememberLocalizedTextRes(WalletTextRes.detail_ticketgroup_subtitle),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColorScheme.current.typo,
                style = LocalAppTypography.current.bodyLargeExtraLineHeight,
            )
        }
    }
}
