/*
 * Shows the confirmation screen after a fan-sale offer is published: a check-mark icon, a
 * headline, then a lazy list with the ticket info card and a numbered list of sale-process steps.
 * The card and the steps are filled from navArgs.fanSalePublishedUi. The system back press, the
 * top bar action and the bottom button all call popBackStack to
 * DetailPaneEventDetailScreenDestination with inclusive = false. That removes every back-stack
 * entry above that destination and keeps the destination itself on screen. TicketSaleProcessInfo
 * gets only the isPurchaser flag and uses it to choose the text of the fourth step.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.BackPressHandler
import com.dravirix.moa.walletui.ui.common.buttons.primary.WalletPrimaryButton
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.icon.IconResourceEnum
import com.dravirix.moa.walletui.ui.common.icon.rememberIconResourceMapper
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleTopBar
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.ramcosta.composedestinations.generated.destinations.DetailPaneEventDetailScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
internal fun FanSalePublishSuccessScreen(
    navArgs: FanSalePublishNavArgs,
    navigator: DestinationsNavigator,
) {
    // Replaces the default back behaviour, which would pop a single entry, so that back leads to
    // the same destination as the two close actions.
    BackPressHandler {
        navigator.popBackStack(DetailPaneEventDetailScreenDestination, inclusive = false)
    }
    Scaffold(
        topBar = {
            FanSaleTopBar(
                rememberLocalizedTextRes(WalletTextRes.ticket_resale_confirmation_close_button),
            ) {
                // The top bar shows the close label and runs the same pop as the back handler.
                navigator.popBackStack(DetailPaneEventDetailScreenDestination, inclusive = false)
            }
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .padding(LocalAppSizes.current.default)
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceAround,
            ) {
                // This button repeats the pop a third time, so a new target destination has to be
                // set in all three places.
                WalletPrimaryButton(
                    text = rememberLocalizedTextRes(WalletTextRes.ticket_resale_confirmation_close_button),
                    onClick = {
                        navigator.popBackStack(
                            DetailPaneEventDetailScreenDestination,
                            inclusive = false
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default)
                        .padding(top = LocalAppSizes.current.default)
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppSizes.current.default),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription keeps screen readers off the icon and leaves the
                // headline below to carry the message.
                Icon(
                    painter = painterResource(rememberIconResourceMapper().resourceIdFromEnum(IconResourceEnum.CIRCLE_CHECK_MARK)),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                    tint = LocalAppColorScheme.current.accent
                )
            }

            Spacer(modifier = Modifier.height(LocalAppSizes.current.default))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppSizes.current.default),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                WalletText(
                    rememberLocalizedTextRes(WalletTextRes.ticket_resale_confirmation_headline),
                    modifier = Modifier.padding(horizontal = LocalAppSizes.current.default),
                    style = LocalAppTypography.current.h1
                )
            }

            // The LazyColumn sits after the icon and the headline in the Column, so only it
            // scrolls and the icon and headline stay fixed above it.
            LazyColumn {
                // Each item has its own fixed key, and a LazyColumn fails when two items share a
                // key, so any new item needs a new key.
                item(key = "top_spacer") { Spacer(modifier = Modifier.height(LocalAppSizes.current.default)) }
                item(key = "ticketInfo") { TicketInfoCard(navArgs.fanSalePublishedUi.ticketInfo) }
                item(key = "middle_spacer") { Spacer(modifier = Modifier.height(LocalAppSizes.current.default)) }
                item(key = "saleProcessInfo") { TicketSaleProcessInfo(navArgs.fanSalePublishedUi.isPurchaser) }
            }
        }
    }
}

@Composable
private fun TicketSaleProcessInfo(isPurchaser: Boolean) {
    // The step texts are resolved inside the card's content lambda, so they are looked up where
    // they are drawn.
    SummaryCard(title = rememberLocalizedTextRes(WalletTextRes.ticket_resale_confirmation_info)) {
        // The list always holds four entries, and only the fourth depends on the flag.
        val texts = listOf(
            rememberLocalizedTextRes(WalletTextRes.ticket_resale_confirmation_bp_1),
            rememberLocalizedTextRes(WalletTextRes.ticket_resale_confirmation_bp_2),
            rememberLocalizedTextRes(WalletTextRes.ticket_resale_confirmation_bp_3),
            if (isPurchaser) {
                // With isPurchaser = true the fourth step uses bp_4. With false it uses
                // bp_4_owner, so an owner sees the first three shared steps followed by the owner
                // text.
                rememberLocalizedTextRes(WalletTextRes.ticket_resale_confirmation_bp_4)
            } else {
                rememberLocalizedTextRes(WalletTextRes.ticket_resale_confirmation_bp_4_owner)
            }
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The number shown is index + 1, so the four entries are labelled 1. to 4.
            texts.forEachIndexed { index, text ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppSizes.current.default),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The number column is a fixed 24dp wide with 8dp of end padding, which leaves
                    // 16dp for the digit and lines up the step texts across rows.
                    WalletText(
                        text = "${index + 1}.",
                        modifier = Modifier
                            .width(24.dp)
                            .padding(end = 8.dp),
                        style = LocalAppTypography.current.bodyMedium
                    )
                    // weight(1f) gives the step text all the width left in the row, so a long step
                    // wraps under itself and not under its number.
                    WalletText(
                        text = text,
                        modifier = Modifier.weight(1f),
                        style = LocalAppTypography.current.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * The two annotations render this preview twice, once in the default mode and once with
 * UI_MODE_NIGHT_YES.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PublishOfferSuccessScreenPreview() {
    DynamicWalletAppTheme {}
}
