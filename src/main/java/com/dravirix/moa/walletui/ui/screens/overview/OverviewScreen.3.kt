package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.p24only.SponsorsView
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.utilp24only.P24InfoProvider
import kotlinx.collections.immutable.ImmutableList

// Content of the overview screen: the sunset layout, or the logged-in / logged-out layouts.
@Composable
internal fun OverviewScreenContent(
    onShowMenu: () -> Unit,
    onShowEventDetailScreen: (String) -> Unit,
    onShowMessageHub: (String) -> Unit,
    onSetTabIndex: (tabIndex: Int) -> Unit,
    onOpenWebOrder: () -> Unit,
    state: OverviewScreenState,
    loginState: LoginState,
    customerName: String,
    isCalledFromErrorScreen: Boolean,
    isOnTop: Boolean,
    onDismiss: () -> Unit,
    onPerformLogin: () -> Unit,
    onTrackScreenView: (TrackingScreenKey) -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    isLoadingLoginData: Boolean,
    showHeader: Boolean,
    onSetJumpedToTopForBubbleText: (String) -> Unit,
    onSetJumpedToTopForMessages: (ImmutableList<Message>) -> Unit,
    onSetJumpedToTopForLoginState: (LoginState) -> Unit,
    modifier: Modifier = Modifier,
    onTanAction: () -> Unit,
    onTanActionCancel: () -> Unit,
) {
    // SUNSET replaces the whole screen regardless of login state; every other mode goes through
    // the login-based switch below.
    when (state.overviewMode) {
        OverviewMode.SUNSET -> {
            LazyColumn(
                modifier = modifier
                    .fillMaxSize()
                    .background(LocalAppColorScheme.current.background),
            ) {
                // Without the header the sunset list starts directly with the thank-you card.
                if (showHeader) {
                    // Keys in this list are fixed strings, so each must stay unique within it; a
                    // duplicate key makes LazyColumn throw.
                    stickyHeader(key = "sunsetStickyHeader") {
                        OverviewHeaderView(
                            maxHeight = dravirixMaxHeaderHeight,
                            onDismiss = onDismiss,
                            onShowMenu = onShowMenu,
                            customerName = customerName,
                            isCalledFromErrorScreen = isCalledFromErrorScreen,
                        )
                    }
                }
                item(key = "sunsetThankYouCard") {
                    SunsetTicketSaleClosureThankYouCard()
                }
                item(key = "sponsors") {
                    // Spacing goes inside the sponsors item so it scrolls and is removed together
                    // with the banner.
                    Spacer(Modifier.height(LocalAppSizes.current.default))
                    SponsorsView(
                        sponsorBanner = P24InfoProvider.getSponsorBanner(
                            isDark = false,
                        ),
                        onTrackingEvent = onTrackEvent,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
        else -> {
            // The logged-in layout is shown when login is valid and also when it is broken; only a
            // plain logged-out state falls back to the logged-out layout.
            AnimatedContent(
                targetState = loginState.isLoggedIn() || loginState.isLoginBroken(),
                modifier = modifier,
                label = "mainContentTransitionAnimation",
            ) { isLoggedIn ->
                when (isLoggedIn) {
                    true -> {
                        OverviewLoggedInContent(
                            state = state,
                            loginState = loginState,
                            customerName = customerName,
                            isLoadingLoginData = isLoadingLoginData,
                            isOnTop = isOnTop,
                            isCalledFromErrorScreen = isCalledFromErrorScreen,
                            shouldShowHeader = showHeader,
                            onShowEventDetailScreen = onShowEventDetailScreen,
                            onShowMessageHub = onShowMessageHub,
                            onSetTabIndex = onSetTabIndex,
                            onOpenWebOrder = onOpenWebOrder,
                            onPerformLogin = onPerformLogin,
                            onDismiss = onDismiss,
                            onShowMenu = onShowMenu,
                            onTrackScreenView = onTrackScreenView,
                            onTrackEvent = onTrackEvent,
                            onSetJumpedToTopForBubbleText = onSetJumpedToTopForBubbleText,
                            onSetJumpedToTopForLoginState = onSetJumpedToTopForLoginState,
                            onSetJumpedToTopForMessages = onSetJumpedToTopForMessages,
                            onTanAction = onTanAction,
                            onTanActionCancel = onTanActionCancel,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    false -> {
                        // The wrapping lambdas only forward to the same callbacks; their behavior
                        // matches passing the callbacks directly.
                        OverviewLoggedOutContent(
                            isLoadingLoginData = isLoadingLoginData,
                            onPerformLogin = { onPerformLogin() },
                            onTrackEvent = { eventKey -> onTrackEvent(eventKey) },
                            customerName = customerName,
                            onShowMenu = onShowMenu,
                            shouldShowHeader = showHeader,
                            isCalledFromErrorScreen = isCalledFromErrorScreen,
                            onDismiss = onDismiss,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
            // Emitted after AnimatedContent in the same parent, so it sits at the end of the
            // logged-in and logged-out layouts but never in the sunset layout.
            Spacer(Modifier.navigationBarEdgeToEdge())
        }
    }
}

/**
 * Header height cap used only by the sunset sticky header.
 */
private val dravirixMaxHeaderHeight = 120.dp
