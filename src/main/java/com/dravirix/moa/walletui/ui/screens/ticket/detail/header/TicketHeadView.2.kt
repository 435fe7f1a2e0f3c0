package com.dravirix.moa.walletui.ui.screens.ticket.detail.header

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.theme.localAppColorScheme
import com.dravirix.moa.walletui.ui.theme.localAppShapes
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.theme.localAppTypography
import com.dravirix.moa.walletui.ui.theme.localAppUIFeatureToggle

// Draws the scanned-ticket info box, with its icon, title and subtitle.
@Composable
private fun TicketScannedInfoBox(modifier: Modifier = Modifier) {
    // The feature toggle is read once here so the box colours, icon tint and both texts switch
    // together between the two colour schemes.
    val isMOA = localAppUIFeatureToggle.current.isMOA()
    // One colour fills both the border and the background, so the border only keeps the edge crisp
    // against the clipped shape and never shows as a separate outline.
    val borderAndBgColor = when {
        isMOA -> localAppColorScheme.current.secondary
        else -> localAppColorScheme.current.actionNegativeBackground
    }
    val shape = localAppShapes.current.medium

    // Clip comes before border and background so the fill follows the rounded shape instead of
    // spilling past its corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = shape)
            .border(width = 1.dp, color = borderAndBgColor, shape = shape)
            .background(color = borderAndBgColor),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier.padding(localAppSizes.current.default),
            horizontalArrangement = Arrangement.spacedBy(localAppSizes.current.default, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is null because the title next to the icon already states
            // the scanned status, so screen readers skip the icon.
            Icon(
                painter = rememberIconResourceMapper().painterResourceFromEnum(IconResourceEnum.CIRCLE_CHECK_MARK),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = if(isMOA) localAppColorScheme.current.interaction else localAppColorScheme.current.typoHeader
            )
            // The column carries no weight, so a long title or subtitle can push the row wider,
            // but fillMaxWidth on the texts lets them wrap within the space left beside the 40 dp
            // icon.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The mini bottom padding is the only gap between title and subtitle.
                WalletText(
                    text = rememberLocalizedTextRes(WalletTextRes.ticket_ticketinfo_scanned_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = localAppSizes.current.mini),
                    color = if(isMOA) localAppColorScheme.current.interaction else localAppColorScheme.current.typoHeader,
                    style = localAppTypography.current.bodyLargeBold,
                )
                WalletText(
                    text = rememberLocalizedTextRes(WalletTextRes.ticket_ticketinfo_scanned_subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    color = if(isMOA) localAppColorScheme.current.interaction else localAppColorScheme.current.typoHeader,
                    style = localAppTypography.current.bodyMedium,
                )
            }
        }
    }
}
