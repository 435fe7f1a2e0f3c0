package com.dravirix.moa.walletui.ui.screens.ticket.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.theme.localAppColorScheme
import com.dravirix.moa.walletui.ui.theme.localAppShapes
import com.dravirix.moa.walletui.ui.theme.localAppSizes
import com.dravirix.moa.walletui.ui.theme.localAppTypography
import com.dravirix.moa.walletui.ui.theme.localAppUIFeatureToggle
import java.util.Locale

// Card telling the user that the event date has changed; tapping it opens the
// date-changed info dialog.
@Composable
private fun EventPostponedInfoCard(
    eventPostponedInfo: LiveEventPostponedInfo,
    locale: Locale,
) {
    // color and onColor must be chosen as a pair, tint with onTint or accent with
    // actionForeground, so the label stays readable.
    val color = if (localAppUIFeatureToggle.current.isMOA()) {
        localAppColorScheme.current.tint
    } else {
        localAppColorScheme.current.accent
    }
    val onColor = if (localAppUIFeatureToggle.current.isMOA()) {
        localAppColorScheme.current.onTint
    } else {
        localAppColorScheme.current.actionForeground
    }
    val shape = localAppShapes.current.medium
    // remember keeps the flag across recompositions only, so an open dialog is not restored after
    // the activity is recreated.
    val openDialog = remember { mutableStateOf(false) }
    VerticalSpacer(localAppSizes.current.default)
    // clip comes first so the background and the click ripple after it stay inside the rounded
    // shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = shape)
            .border(1.dp, localAppColorScheme.current.secondary, shape = shape)
            .background(color)
            .clickable { openDialog.value = true },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this row only the width left after the chevron, so a long label wraps
        // instead of pushing the 44dp chevron off the card.
        Row(
            modifier = Modifier
                .padding(localAppSizes.current.default)
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(localAppSizes.current.default, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(rememberIconResourceMapper().resourceIdFromEnum(IconResourceEnum.NEWS_HIGHLIGHT)),
                contentDescription = null,
                tint = onColor,
            )
            Text(
                text = rememberLocalizedTextRes(WalletTextRes.ticket_ticketinfo_event_date_changed_warning_label),
                color = onColor,
                style = localAppTypography.current.bodyLargeBold
            )
        }
        // The end padding is taken from inside the 44dp size, so the drawn chevron is smaller than
        // 44dp.
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .padding(end = localAppSizes.current.default),
            tint = onColor
        )
    }
    // The dialog shows only while openDialog is true; its dismiss callback resets the flag so
    // tapping the card can open it again.
    if (openDialog.value) {
        EventDateChangedInfoDialog({ openDialog.value = false }, eventPostponedInfo, locale)
    }
}
