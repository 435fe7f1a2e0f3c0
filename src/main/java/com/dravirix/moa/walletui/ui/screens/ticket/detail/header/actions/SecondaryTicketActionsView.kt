/*
 * Shows a ticket's secondary actions as a vertical list of text buttons.
 * TicketActionsVerticalBaseView handles the layout and turns each action into LinkProviderData,
 * and this file supplies the button drawn for each one. Pressing a button passes that action's
 * LinkProviderData back through onActionClicked. The two previews draw a single share button: one
 * under the default theme and one with DynamicWalletAppTheme given true.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryTextButton
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.LinkProviderData
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

@Composable
fun SecondaryTicketActionsView(
    webEventId: String,
    ticketActions: List<ActionInfo>,
    modifier: Modifier = Modifier,
    onActionClicked: (LinkProviderData) -> Unit
) {
    // The base view calls this lambda once per action, in list order, and every button shares the
    // same onActionClicked.
    TicketActionsVerticalBaseView(
        webEventId,
        ticketActions,
        modifier
    ) { linkProviderData ->
        SecondaryTicketActionButton(
            data = linkProviderData,
            onActionClicked
        )
    }
}

@Composable
private fun SecondaryTicketActionButton(
    data: LinkProviderData,
    onActionClicked: (LinkProviderData) -> Unit,
) {
    // wrapContentWidth sizes each button to its own text and icon, so buttons in the column can
    // differ in width.
    WalletPrimaryTextButton(
        modifier = Modifier.wrapContentWidth(),
        text = data.title,
        icon = data.icon,
        color =  when (LocalAppUIFeatureToggle.current.isMOA) {
            false -> LocalAppColorScheme.current.primary
            else -> LocalAppColorScheme.current.tint
        },
        onClick = { onActionClicked(data) },
    )
}

@SuppressLint("ViewConstructor")
@Preview(showBackground = true)
@Composable
private fun Preview_PrimaryTicketActions_P24() {
    // Uses the default theme call, so the button takes whichever color the current isMOA toggle
    // value selects.
    DynamicWalletAppTheme {
        SecondaryTicketActionButton(
            data = LinkProviderData(
                title = "Share Ticket",
                link = "test",
                icon = IconResourceEnum.SHARE,
                ticketAction = TicketCTA.Basic.EVENT_SHARE
            ),
            onActionClicked = {}
        )
    }
}

@SuppressLint("ViewConstructor")
@Preview(showBackground = true)
@Composable
private fun Preview_PrimaryTicketActions_MOA() {
    // Same button as the preview above, with the theme's argument set to true, for comparing the
    // two looks.
    DynamicWalletAppTheme(true) {
        SecondaryTicketActionButton(
            data = LinkProviderData(
                title = "Share Ticket",
                link = "test",
                icon = IconResourceEnum.SHARE,
                ticketAction = TicketCTA.Basic.EVENT_SHARE
            ),
            onActionClicked = {}
        )
    }
}
