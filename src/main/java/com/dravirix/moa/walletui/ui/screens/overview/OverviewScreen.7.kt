/*
 * Renders the overview tab as a single lazy list. The list's fixed items are an optional
 * notification bubble, the message hub, a notification center, a login prompt, a web-orders banner
 * and an offline notice, and buildEventListContent appends the event content after them.
 * EventListView reads feature toggles, inspection mode and connectivity from composition locals,
 * and logs duplicate event keys whenever the event groups change. Only while its tab is active, it
 * composes ScrollToTopEvaluator, which scrolls the list state held by OverviewTabData back to
 * index 0 when the bubble text, messages or login state change. The same list state also drives
 * the check for whether the sponsors item is on screen.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalInspectionMode
import com.dravirix.moa.android.core.ui.logging.rememberLoggingService
import com.dravirix.moa.core.api.analytics.TrackingEventKey
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.LocalHasInternetConnection
import com.dravirix.moa.walletui.R
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppUIFeatureToggle
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList

/**
 * Private list view whose inputs are data plus callbacks; it holds no state of its own beyond the
 * derived sponsors-visibility flag.
 */
@Composable
private fun EventListView(
    overviewTabData: OverviewTabData,
    bubbleText: String? = null,
    mainTabIdentifier: MainTabIdentifier,
    messages: ImmutableList<Message>,
    loginState: LoginState,
    appLocale: Locale,
    onPerformLogin: () -> Unit,
    onTrackEvent: (TrackingEventKey) -> Unit,
    isLoadingLoginData: Boolean,
    onShowEventDetailScreen: (String) -> Unit,
    onShowMessageHub: (String) -> Unit,
    onOpenWebOrder: () -> Unit,
    nestedScrollConnection: NestedScrollConnection,
    isActiveTab: Boolean,
    overviewJumpToTopState: OverviewJumpToTopState,
    onSetJumpedToTopForBubbleText: (String?) -> Unit,
    onSetJumpedToTopForMessages: (ImmutableList<Message>) -> Unit,
    onSetJumpedToTopForLoginState: (LoginState) -> Unit,
) {
    val isMOA = LocalAppUIFeatureToggle.current.isMOA()
    val isPreview = LocalInspectionMode.current
    val showSponsorsView = LocalAppUIFeatureToggle.current.showSponsorsView

    val logService = rememberLoggingService()

    val hasInternetConnection = LocalHasInternetConnection.current

    // Logs event keys that would collide in the LazyColumn
    LaunchedEffect(overviewTabData.eventGroups) {
        // Keys are built as "<group identifier>_<tdlEventId>". For example, two events with id 7
        // in group A both yield "A_7", groupBy gives that key a list of size 2, and the logged set
        // is {A_7}.
        val duplicateKeysCheck = overviewTabData.eventGroups
            .flatMap { group -> group.events.map { event -> "${group.identifier}_${event.tdlEventId}" } }
            .groupBy { eventKey -> eventKey }
            .filter { entry -> entry.value.size > 1 }
            .keys

        if (duplicateKeysCheck.isNotEmpty()) {
            logService.logMessage("EventListView, duplicate LazyColumn event key(s) detected: $duplicateKeysCheck")
        }
    }

    // Because the evaluator is composed only while the tab is active, leaving the tab removes its
    // effects from composition and cancels any pending scroll.
    if (isActiveTab) {
        ScrollToTopEvaluator(
            loginState = loginState,
            messages = messages,
            listState = overviewTabData.listState,
            bubbleText = bubbleText,
            hasInternetConnection = hasInternetConnection,
            overviewJumpToTopState = overviewJumpToTopState,
            onSetJumpedToTopForBubbleText = onSetJumpedToTopForBubbleText,
            onSetJumpedToTopForMessages = onSetJumpedToTopForMessages,
            onSetJumpedToTopForLoginState = onSetJumpedToTopForLoginState
        )
    }

    // A login that is present but broken counts as not logged in here, so the login item and the
    // login prompt passed below both come back.
    val hideLoginItemBecauseLoggedIn = loginState.isLoggedIn() && !loginState.isLoginBroken()

    // derivedStateOf re-reads layoutInfo on each layout pass but only triggers recomposition when
    // the boolean flips. Keying remember on listState rebuilds it if OverviewTabData supplies a
    // new list state.
    val isSponsorsItemVisible by remember(overviewTabData.listState) {
        derivedStateOf {
            val layoutInfo = overviewTabData.listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            // With no visible items, for example before the first measure, the result is false.
            if (visibleItems.isEmpty()) return@derivedStateOf false
            visibleItems.any { it.key == "sponsors" }
        }
    }
    // When isMOA is true this is always true. Otherwise it is true only while no item keyed
    // "sponsors" is visible. The value is passed on as notSponsorsMode.
    val isSponsorsEnabled = isMOA || !isSponsorsItemVisible

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
            .background(color = LocalAppColorScheme.current.background),
        state = overviewTabData.listState,
        content = {
            if (overviewTabData.userNotificationData.shouldShowBubble()) {
                // The item exists whenever shouldShowBubble() holds, but is shown only for Bubble
                // data. A null bubbleText is rendered as an empty message.
                val show = overviewTabData.userNotificationData is UserNotificationData.Bubble
                item(key = "bubble", contentType = "bubble") {
                    NotificationBubble(
                        visible = show,
                        message = bubbleText.orEmpty(),
                    )
                }
            }

            item(key = "messageHub", contentType = "messageHub") {
                // The badge counts unread messages, while the accessibility text uses the total
                // message count. With messages present but none unread, the badge text is "0".
                // With no messages, the item stays in the list with no content.
                val messageCountText = messages.filterUnreadMessages().size.toString()
                if (messages.isNotEmpty()) {
                    val showMessageHubForIndex = {
                        onShowMessageHub(DataTrackingPoint.HOMESCREEN_BILLBOARD)
                    }
                    MessageHub(
                        unreadCountText = messageCountText,
                        accessibilityText = getAffectedValueWithParams(
                            R.string.home_messageBox_accessibilityInfo,
                            messages.size
                        ),
                        onShowMessageHub = showMessageHubForIndex
                    )
                }
            }

            if (overviewTabData.userNotificationData.shouldShowCenter()) {
                // The safe cast passes null to NotificationCenter when the data is not a
                // UserNotificationCenter.
                item(key = "center", contentType = "center") {
                    NotificationCenter(
                        center = overviewTabData.userNotificationData.data as? UserNotificationCenter,
                        isLocked = overviewTabData.isUserLocked,
                        appLocale = appLocale
                    )
                }
            }

            if (!hideLoginItemBecauseLoggedIn && !overviewTabData.isUserLocked) {
                // A locked user never gets the login item, whatever the login state.
                item(key = "login", contentType = "login") {
                    LoginItem(
                        loginState = loginState,
                        appLocale = appLocale,
                        onPerformLogin = onPerformLogin,
                        onTrackEvent = onTrackEvent,
                        isLoading = isLoadingLoginData
                    )
                }
            }

            if (overviewTabData.showWebOrdersBanner && messages.filterUnreadMessages().isEmpty() && overviewTabData.showOnlyPrimaryTicketsFilter) {
                // This item has no explicit key, so it gets the default position-based key. It
                // needs all three conditions: the banner flag, zero unread messages and the
                // primary-tickets filter.
                item(contentType = "webOrdersBanner") {
                    WebOrdersBanner(
                        onOpenWebOrder = onOpenWebOrder
                    )
                }
            }

            if (!hasInternetConnection && mainTabIdentifier == MainTabIdentifier.OverviewTabIdentifier) {
                // The offline notice is limited to the overview tab, even though other tab
                // identifiers share this view.
                item(key = "noInternetConnection", contentType = "noInternetConnection") {
                    NoInternetConnection()
                }
            }

            buildEventListContent(
                showLoginPrompt = hideLoginItemBecauseLoggedIn.not(),
                hasInternetConnection = hasInternetConnection,
                moa = isMOA,
                bubbleText = bubbleText,
                messages = messages,
                data = overviewTabData,
                loginState = loginState,
                identifier = mainTabIdentifier,
                showSponsorsView = showSponsorsView,
                onPerformLogin = onPerformLogin,
                isLoadingLoginData = isLoadingLoginData,
                onShowMessageHub = onShowMessageHub,
                appLocale = appLocale,
                notSponsorsMode = isSponsorsEnabled,
                onShowEventDetailScreen = onShowEventDetailScreen,
                inspectionMode = isPreview,
                onTrackEvent = onTrackEvent,
                onOpenWebOrder = onOpenWebOrder,
            )
        }
    )
}

/**
 * Each block keys a LaunchedEffect on the new value and, after scrolling, records that value
 * through its callback. Once the recorded value matches, the condition turns false and the effect
 * leaves composition, so each distinct value causes one jump.
 */
@Composable
private fun ScrollToTopEvaluator(
    loginState: LoginState,
    messages: ImmutableList<Message>,
    listState: LazyListState,
    bubbleText: String?,
    hasInternetConnection: Boolean,
    overviewJumpToTopState: OverviewJumpToTopState,
    onSetJumpedToTopForBubbleText: (String?) -> Unit,
    onSetJumpedToTopForMessages: (ImmutableList<Message>) -> Unit,
    onSetJumpedToTopForLoginState: (LoginState) -> Unit,
) {
    // A null bubble text never triggers a jump, even when the recorded value differs.
    if (overviewJumpToTopState.jumpedToTopForBubbleText != bubbleText && bubbleText != null) {
        LaunchedEffect(bubbleText) {
            listState.scrollToItem(0)
            onSetJumpedToTopForBubbleText(bubbleText)
        }
    }

    // The comparison uses equals, so an equal list with a different identity does not cause a
    // scroll.
    if (overviewJumpToTopState.jumpedToTopForMessages != messages) {
        LaunchedEffect(messages) {
            listState.scrollToItem(0)
            onSetJumpedToTopForMessages(messages)
        }
    }

    // Any change in login state that compares unequal, such as logging in or a login breaking,
    // scrolls the list back to index 0.
    if (overviewJumpToTopState.jumpedToTopForLoginState != loginState) {
        LaunchedEffect(loginState) {
            listState.scrollToItem(0)
            onSetJumpedToTopForLoginState(loginState)
        }
    }
}
