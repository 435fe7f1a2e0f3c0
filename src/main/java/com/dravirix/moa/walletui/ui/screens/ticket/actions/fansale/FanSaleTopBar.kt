package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.walletui.ui.common.edgetoedge.statusBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

/**
 * Takes one of two top bar layouts, depending on the app UI feature toggle.
 */
@Composable
fun FanSaleTopBar(
    actionText: String,
    onActionClicked: () -> Unit
) = if (LocalAppUIFeatureToggle.current.isMOA) {
    // This branch shows the caller's action text aligned to the end, padded and kept clear of the
    // status bar.
    with(LocalAppSizes.current) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = huge,
                    top = large,
                    end = huge,
                    bottom = default
                )
                .statusBarEdgeToEdge(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            WalletText(
                text = actionText,
                modifier = Modifier.clickable(
                    onClick = { onActionClicked() }
                ),
                color = LocalAppColorScheme.current.primary,
                style = LocalAppTypography.current.bodyMedium,
                textAlign = TextAlign.End
            )
        }
    }
} else {
    // This branch ignores actionText and always shows the localized short fan sale label.
    TopActionBar(
        actionText = rememberLocalizedTextRes(TextResourceEnum.cta_fansale_short),
        onActionClicked = { onActionClicked() }
    )
}
