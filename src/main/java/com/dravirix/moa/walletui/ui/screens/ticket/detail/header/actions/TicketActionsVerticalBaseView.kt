/*
 * Lays out a list of ticket actions in a column aligned to the top and start. Each ActionInfo is
 * turned into LinkProviderData by createEventShareData using the shared webEventId. The result is
 * logged and passed to the caller's actionButton slot. The caller decides how each button looks,
 * while this view owns the conversion, the order and the spacing.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.LinkProviderData
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.createEventShareData
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.utils.Log

/**
 * Log tag for the debug line written once per action.
 */
private const val TAG = "TicketActionsVerticalBaseView"

@Composable
fun TicketActionsVerticalBaseView(
    webEventId: String,
    ticketActions: List<ActionInfo>,
    modifier: Modifier = Modifier,
    actionButton: @Composable (LinkProviderData) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Buttons appear in list order, and an empty list gives an empty column.
        ticketActions.forEach { ctaDetail ->
            val eventShareDetails = createEventShareData(
                webEventId, ctaDetail
            )
            Log.d(TAG, "ctaDetail $ctaDetail, eventShareDetails :$eventShareDetails")
            actionButton(eventShareDetails)
            // A spacer follows every button, including the last, so the column ends with a gap of
            // the theme's default size.
            Spacer(Modifier.height(LocalAppSizes.current.default))
        }
    }
}

@SuppressLint("ViewConstructor")
@Preview(showBackground = true)
@Composable
fun TicketShareVerticalViewPreview() {
    DynamicWalletAppTheme {
        // Because the action list is empty, the red Box lambda is never called and the preview
        // shows an empty column.
        TicketActionsVerticalBaseView(
            "web123",
            arrayListOf(),
            actionButton = { _ -> Box(modifier = Modifier.background(color = Color.Red)) {} })
    }
}
