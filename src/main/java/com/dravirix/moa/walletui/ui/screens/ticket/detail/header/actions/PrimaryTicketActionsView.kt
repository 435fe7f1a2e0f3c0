package com.dravirix.moa.walletui.ui.screens.ticket.detail.header.actions

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dravirix.moa.wallet.api.ticket.models.ActionInfo
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.screens.ticket.detail.header.LinkProviderData
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle

@Composable
fun PrimaryTicketActions(
    webEventId: String,
    ticketActions: List<ActionInfo>,
    modifier: Modifier = Modifier,
    onActionClicked: (LinkProviderData) -> Unit,
    isLoadingFanSalePlatformInfoLink: Boolean = false
) {
    // In dark theme the action background and foreground swap roles, so the filled button keeps
    // its contrast against a dark screen.
    val actionBackground = if (isSystemInDarkTheme()) {
        LocalAppColorScheme.current.actionForeground
    } else LocalAppColorScheme.current.actionBackground
    val action = if (isSystemInDarkTheme()) {
        LocalAppColorScheme.current.actionBackground
    } else LocalAppColorScheme.current.actionForeground

    // When isMOA is set, the tint pair replaces the theme-swapped pair, so dark mode has no effect
    // on primary button colors.
    val primaryBackground = if (LocalAppUIFeatureToggle.current.isMOA) {
        LocalAppColorScheme.current.tint
    } else actionBackground
    val primaryAction = if (LocalAppUIFeatureToggle.current.isMOA) {
        LocalAppColorScheme.current.onTint
    } else action

    // Every action, primary or not, is drawn with the same primary colors. Only the icon and the
    // loading state vary per action.
    TicketActionsVerticalBaseView(
        webEventId = webEventId,
        ticketActions = ticketActions,
        modifier = modifier,
        content = {
            SecondaryTicketActionButton(
                linkProviderData = it,
                onSharedClicked = onActionClicked,
                backgroundColor = primaryBackground,
                contentColor = primaryAction,
                showIcon = it.ticketAction.shouldShowIcon(),
                isLoading = if (it.ticketAction == TicketCTA.Basic.FAN_SALE_PENDING) isLoadingFanSalePlatformInfoLink else false
            )
        }
    )
}

/**
 * Reading TicketCTA.Basic, re-personalization and pending fan-sale buttons are drawn as text only,
 * and every other action keeps its icon.
 */
private fun TicketCTA.shouldShowIcon(): Boolean {
    val iconsHiddenActions = listOf(
        TicketCTA.Basic.RE_PERSONALIZATION,
        TicketCTA.Basic.FAN_SALE_PENDING,
    )
    return this !in iconsHiddenActions
}

@Composable
private fun SecondaryTicketActionButton(
    linkProviderData: LinkProviderData,
    onSharedClicked: (LinkProviderData) -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    showIcon: Boolean = true,
    isLoading: Boolean = false
) {
    WalletPrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        title = linkProviderData.title,
        icon = linkProviderData.icon.takeIf { showIcon },
        onClick = { onSharedClicked.invoke(linkProviderData) },
        isLoading = isLoading,
        backgroundColor = backgroundColor,
        contentColor = contentColor
    )
}

@Preview_P24_MOA
@Composable
private fun Preview_PrimaryTicketActions_P24() {
    DynamicWalletAppTheme {
        PrimaryTicketActions(
            webEventId = "ABC",
            ticketActions = listOf(
                ActionInfo(
                    primaryAction = TicketCTA.Basic.OPEN_BARCODE,
                    subActions = emptyList()
                )
            ),
            onActionClicked = {}
        )
    }
}

@Preview_MOA_Dark
@Composable
private fun Preview_PrimaryTicketActions_MOA() {
    DynamicWalletAppTheme(
        isMOA = true
    ) {
        PrimaryTicketActions(
            webEventId = "ABC",
            ticketActions = listOf(
                ActionInfo(
                    primaryAction = TicketCTA.Basic.OPEN_BARCODE,
                    subActions = emptyList()
                )
            ),
            onActionClicked = {}
        )
    }
}

/**
 * The loading flag is true here, but the action is RE_PERSONALIZATION, so no spinner appears. The
 * preview shows only the icon being hidden.
 */
@Preview_MOA_Dark
@Composable
private fun Preview_PrimaryTicketActions_Repers_MOA() {
    DynamicWalletAppTheme(
        isMOA = true
    ) {
        PrimaryTicketActions(
            webEventId = "ABC",
            ticketActions = listOf(
                ActionInfo(
                    primaryAction = TicketCTA.Basic.RE_PERSONALIZATION,
                    subActions = emptyList()
                )
            ),
            onActionClicked = {},
            isLoadingFanSalePlatformInfoLink = true
        )
    }
}
