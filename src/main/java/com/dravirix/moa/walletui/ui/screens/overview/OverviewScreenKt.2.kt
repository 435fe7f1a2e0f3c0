package com.dravirix.moa.walletui.ui.screens.overview

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.i18n.WalletPluralTextRes
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedPluralRes
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.dialog.TanValidateDialog
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Logged-in overview: an optional header, a tab row, and a pager with one event list per tab.
 * Jump-to-top state is shared by both lists, and each list reports back through the
 * onSetJumpedToTop callbacks.
 */
@Composable
private fun OverviewLoggedInContent(
    state: OverviewScreenState,
    onSetTabIndex: (Int) -> Unit,
    onTrackScreenView: (TrackingScreenKey) -> Unit,
    loginState: LoginState,
    onPerformLogin: () -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    isLoadingLoginData: Boolean,
    isOnTop: Boolean,
    onShowEventDetailScreen: (String) -> Unit,
    onShowMessageHub: (String) -> Unit,
    onOpenWebOrder: () -> Unit,
    customerName: String,
    isCalledFromErrorScreen: Boolean,
    onDismiss: () -> Unit,
    onShowMenu: () -> Unit,
    onTanAction: () -> Unit,
    onTanActionCancel: () -> Unit,
    showHeader: Boolean,
    onSetJumpedToTopForBubbleText: (String) -> Unit,
    onSetJumpedToTopForLoginState: (LoginState) -> Unit,
    onSetJumpedToTopForMessages: (messages: ImmutableList<Message>) -> Unit,
    modifier: Modifier = Modifier
) {

    val isMOA = LocalAppUIFeatureToggle.current.isMOA
    // Keyed on the feature toggle, so the tab list is rebuilt only when isMOA changes. The pager
    // and the tab row both index into this list, so their order must stay in step.
    val tabs: List<TabInfo> = remember(
        key1 = LocalAppUIFeatureToggle.current.isMOA
    ) {
        if (isMOA) {
            listOf(
                TabInfo(
                    title = WalletTextRes.tabs_future,
                    tabPos = MainTabIdentifier.FUTURE
                ),
                TabInfo(
                    title = WalletTextRes.tabs_past,
                    tabPos = MainTabIdentifier.PAST
                )
            )
        } else {
            listOf(
                TabInfo(
                    title = WalletTextRes.tabs_future,
                    tabPos = MainTabIdentifier.FUTURE
                ),
                TabInfo(
                    title = WalletTextRes.tabs_past,
                    tabPos = MainTabIdentifier.PAST
                )
            )
        }
    }



    // initialPage is read only when the pager state is first created, so later changes to
    // overviewTabIndex do not move the pager by themselves. The page count is read from tabs.size,
    // which must match the tabs list.
    val pagerState =
        rememberPagerState(initialPage = state.overviewTabIndex) { tabs.size }

    Column(
        modifier = modifier
    ) {
        // Both pages share one header height and one scroll connection, so scrolling either list
        // drives the same header.
        val (headerHeight, connection) = overviewHeaderScrollConnection()

        if (showHeader) {
            OverviewHeaderView(
                height = headerHeight,
                customerName = customerName,
                isCalledFromErrorScreen = isCalledFromErrorScreen,
                onDismiss = onDismiss,
                onShowMenu = onShowMenu
            )
        }
        // A tab click is only reported through onSetTabIndex. The row reads the pager state to
        // mark the selected tab.
        SessionTabSelectionRow(
            tabs = tabs,
            pagerState = pagerState,
            modifier = Modifier.fillMaxWidth(),
            onTabClicked = onSetTabIndex
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            pageSpacing = 0.dp
        ) { page ->
            when (tabs[page].tabPos) {
                MainTabIdentifier.FUTURE -> {
                    // Key Unit makes this run once each time this page enters composition, so the
                    // screen view is tracked again when the page is composed anew. Remembering the
                    // block on onTrackScreenView keeps the same instance across recompositions.
                    LaunchedEffect(
                        key1 = Unit,
                        block = remember(onTrackScreenView) {
                            OverviewScreenOverviewLoggedInContentClosure1x1x1x1(onTrackScreenView)
                        }
                    )

                    val nextEventInfo = state.nextEventInfo
                    // No next event gives null text. Otherwise the plural form follows
                    // nextEventInDays, so a quantity of 1 and a quantity of 5 pick different
                    // plural forms.
                    val nextEventInDaysText =
                        if (nextEventInfo == null) {
                            null
                        } else {
                            rememberLocalizedPluralRes(
                                resource = WalletPluralTextRes.no_of_days,
                                quantity = nextEventInfo.nextEventInDays
                            )
                        }
                    // The dialog is shown only while the future page is composed and this screen
                    // is on top.
                    if (state.showTanValidationDialog && isOnTop) {
                        TanValidateDialog(
                            tanPhoneNumber = state.tanPhoneNumber,
                            onTanAction = onTanAction,
                            onCancelTanAction = onTanActionCancel
                        )
                    }
                    EventListView(
                        eventList = state.futureEventsTabData,
                        nextEventInDays = nextEventInDaysText,
                        tabPosition = tabs[page].tabPos,
                        messageList = state.messages,
                        loginState = loginState,
                        locale = state.appLocale,
                        onPerformLogin = onPerformLogin,
                        onTrackEvent = onTrackEvent,
                        isLoadingLoginData = isLoadingLoginData,
                        onShowEventDetailScreen = {
                            Log.d("###", "OverviewLoggedInContent: called with: $it")
                            onShowEventDetailScreen(it)
                        },
                        onShowMessageHub = onShowMessageHub,
                        onOpenWebOrder = onOpenWebOrder,
                        connection = connection,
                        pageSelected = pagerState.currentPage == page,
                        scrollToTop = state.overviewJumpToTopState,
                        onJumpedToTopGallery = onSetJumpedToTopForBubbleText,
                        onJumpedToTopMessage = onSetJumpedToTopForMessages,
                        onJumpedToTopLogin = onSetJumpedToTopForLoginState
                    )
                }

                MainTabIdentifier.PAST -> {
                    LaunchedEffect(
                        key1 = Unit,
                        block = remember(onTrackScreenView) {
                            OverviewScreenOverviewLoggedInContentClosure1x1x3x1(onTrackScreenView)
                        }
                    )

                    // The past tab passes an empty message list, so messages appear only on the
                    // future tab. It also passes no next-event text.
                    EventListView(
                        eventList = state.pastEventsTabData,
                        tabPosition = tabs[page].tabPos,
                        messageList = persistentListOf(),
                        loginState = loginState,
                        locale = state.appLocale,
                        onPerformLogin = onPerformLogin,
                        onTrackEvent = onTrackEvent,
                        isLoadingLoginData = isLoadingLoginData,
                        onShowEventDetailScreen = onShowEventDetailScreen,
                        onShowMessageHub = onShowMessageHub,
                        onOpenWebOrder = onOpenWebOrder,
                        connection = connection,
                        pageSelected = pagerState.currentPage == page,
                        scrollToTop = state.overviewJumpToTopState,
                        onJumpedToTopGallery = onSetJumpedToTopForBubbleText,
                        onJumpedToTopMessage = onSetJumpedToTopForMessages,
                        onJumpedToTopLogin = onSetJumpedToTopForLoginState
                    )
                }
            }
        }
    }
}
