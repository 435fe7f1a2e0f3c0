/*
 * Holds ready-made composable lambdas for the overview screen, stored as vals in one object so
 * each lambda is built once and reused instead of being recreated on every recomposition. The
 * list-item lambdas take a LazyItemScope receiver, so they can be handed directly to a lazy list's
 * item blocks; they read spacing and typography from the theme's composition locals each time they
 * compose. The preview lambdas build OverviewScreenContent or EventListView from fixed sample
 * state, with every callback a no-op. Each surface-prefixed lambda calls its matching content
 * lambda inside a Material3 Surface. The wrapper reads that val only when it is invoked, not when
 * the object is initialised, so the order of the declarations does not matter.
 */
package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

import com.dravirix.moa.wallet.api.liveevent.models.NextEventInfo
import com.dravirix.moa.walletui.ui.common.dividers.VerticalSpacer
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.screens.subviews.NoInternetBubbleView
import com.dravirix.moa.walletui.ui.screens.subviews.SunsetThankYouCard
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.PreviewHelper

import java.util.Locale

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Provides singleton instances of internal composable functions for the OverviewScreen.
 * These are primarily used for previews and specific item compositions within lists.
 */
internal object ComposableSingletonsOverviewScreenKt {


    //region Internal, inline Composables:


    internal val futureNoEventsItem: @Composable LazyItemScope.() -> Unit  = {
        VerticalSpacer(height = LocalAppSizes.current.xl)
        Modifier.fillMaxWidth().padding(horizontal = LocalAppSizes.current.default).let { modifier ->
            WalletText(
                text = MainTabIdentifier.FUTURE.titleTextRes.rememberLocalizedTextRes(),
                modifier = modifier,
                style = LocalAppTypography.current.h1
            )
        }
        DravirixNoEventsView(tabIdentifier = MainTabIdentifier.FUTURE)
    }

    /**
     * Builds one modifier with full width and the theme's default horizontal inset, then adds a
     * top padding of the same default size before passing it to the card. The card is therefore
     * inset on the left, right and top by the same amount, with no bottom padding. The sizes are
     * read from LocalAppSizes during composition, so a different size set supplied higher up the
     * tree changes the spacing without touching this code.
     */
    internal val sunsetThankYouItem: @Composable LazyItemScope.() -> Unit  = {
        Modifier.fillMaxWidth().padding(horizontal = LocalAppSizes.current.default)
            .let { modifier ->
                SunsetThankYouCard(
                    modifier = modifier
                        .padding(top = LocalAppSizes.current.default)
                )
            }
    }

    /**
     * Shows the no-internet bubble with only a small top gap and no horizontal padding or width
     * modifier of its own, so its width and side spacing are left to NoInternetBubbleView and to
     * whatever the item's parent allows.
     */
    internal val noInternetBubbleItem: @Composable LazyItemScope.() -> Unit  = {
        NoInternetBubbleView(modifier = Modifier.padding(top = LocalAppSizes.current.small))
    }

    /**
     * Adds a stateless gap of the theme's default height between list items; it captures nothing,
     * so the same lambda instance can back any number of items.
     */
    internal val spacerItem: @Composable LazyItemScope.() -> Unit  = {
        VerticalSpacer(height = LocalAppSizes.current.default)
    }

    //endregion

    //region Lambda Composables:

    internal val noInternetBubbleItemAlt: @Composable LazyItemScope.() -> Unit  = {
        NoInternetBubbleView(modifier = Modifier.padding(top = LocalAppSizes.current.small))
    }

    /**
     * Renders the event list on the FUTURE tab for a logged-in user with sample grouped events, no
     * message hub messages and the bubble hidden. The events are turned into a persistent list,
     * which fits the immutable collection types that OverviewTabData takes. The scroll connection
     * is an empty NestedScrollConnection: its default methods consume no scroll or fling, so
     * scrolling passes through unchanged. Wrapping it in remember keeps the same instance across
     * recompositions rather than creating a new object each time. Every action callback is empty,
     * so taps do nothing in the preview.
     */
    internal val eventListPreview: @Composable () -> Unit  = {
        EventListView(
            data = OverviewTabData(
                eventList = PreviewHelper.getOverviewLiveEventGroup().toPersistentList()
            ),
            testTag = "MOA Bubble Text",
            tabIdentifier = MainTabIdentifier.FUTURE,
            messageHubMessages = persistentListOf(),
            loginState = LoginState(isuserloggedin = true),
            appLocale = PreviewHelper.appLocale,
            currentDismissedMessageHubMessage = {},
            dismissMessageHubMessage =  {},
            isShowBubbleMessage = false,
            closeBubbleMessage = {},
            refreshData = {},
            onItemClicked = {},
            // placeholder scroll connection for the preview
            jumpToTopSupport = remember { object : NestedScrollConnection {} },
            isaReontalAcessSuggestionTemplate = false,
            jumpToTopState = OverviewJumpToTopState(),
            clickEventPurchase = {},
            checkin = {},
            orderdetails = {},
        )

    }

    /**
     * Matches eventListPreview in all but three arguments: a different testTag, sample message hub
     * messages from PreviewHelper instead of an empty list, and a locale built inline instead of
     * PreviewHelper.appLocale. The bubble flag is still false, so any effect the messages have
     * here comes from messageHubMessages alone and not from the bubble message.
     */
    internal val eventListBubbleTextP24Preview: @Composable () -> Unit  = {
        EventListView(
            data = OverviewTabData(
                eventList = PreviewHelper.getOverviewLiveEventGroup().toPersistentList()
            ),
            testTag = "Bubble Text P24",
            tabIdentifier = MainTabIdentifier.FUTURE,
            messageHubMessages = PreviewHelper.getMessageHubMessages().toImmutableList(),
            loginState = LoginState(isuserloggedin = true),
            appLocale = Locale("en-GB"),
            currentDismissedMessageHubMessage = {},
            dismissMessageHubMessage =  {},
            isShowBubbleMessage = false,
            closeBubbleMessage = {},
            refreshData = {},
            onItemClicked = {},
            jumpToTopSupport = remember { object : NestedScrollConnection {} },
            isaReontalAcessSuggestionTemplate = false,
            jumpToTopState = OverviewJumpToTopState(),
            clickEventPurchase = {},
            checkin = {},
            orderdetails = {},
        )

    }

    /**
     * MOA - Preview/Test for the Overview Screen Content
     */
    internal val overviewScreenContentPreview: @Composable () -> Unit  = {
        OverviewScreenContent(
            modifier = Modifier.fillMaxSize(),
            onItemSelected = {},
            onRefresh = {},
            onLogin = {},
            onBubbleDismissed = {},
            closeBubbleMessage = {},
            screenState = OverviewScreenState(
                messageHubMessages = persistentListOf(),
                nextEvent = NextEventInfo(remainingDaysForNextEvent = 3),
                selectedTabIndex = 0,
                appLocale = PreviewHelper.appLocale
            ),
            loginState = LoginState(
                isuserloggedin = true,
                messageHubVip = false
            ), onPlaceOrder = {

            },
            isMessageHubEnabled = true,
            isShowBubbleMessage = true,
            userDisplayName = "MOA Jane Doe",
            onJumpToTopHintClicked = {},
            onShowMoaPersonal = {},
            onOpenMoaGuide = {},
            trackScreen = {},
            showNoInternet = false,
            canShowEventList = true,
            clickEventPurchase = {},
            checkin = {},
            orderdetails = {},
            showRefresh = {},
        )
    }

    /**
     * Places overviewScreenContentPreview inside a Surface, so the content is drawn over the
     * surface's background and content colours instead of on a bare canvas. This variant keeps
     * isShowBubbleMessage true with a next event three days away, so the bubble path is visible in
     * this preview.
     */
    internal val surfaceOverviewScreenContentPreview: @Composable () -> Unit  = {
        Surface {
            // Invoking the stored lambda composes it as the Surface's child; the fillMaxSize
            // modifier inside the content then fills the constraints the Surface passes down.
            overviewScreenContentPreview()
        }
    }

    /**
     * Differs from overviewScreenContentPreview in three values: nextEvent is null,
     * selectedTabIndex is 2, meaning the third tab counting from zero, and the bubble is hidden.
     * It shows how the content behaves when there is no upcoming-event information and a tab other
     * than the first is selected.
     */
    internal val overviewScreenContentFalsePreview: @Composable () -> Unit  = {
        OverviewScreenContent(
            modifier = Modifier.fillMaxSize(),
            onItemSelected = {},
            onRefresh = {},
            onLogin = {},
            onBubbleDismissed = {},
            closeBubbleMessage = {},
            screenState = OverviewScreenState(
                messageHubMessages = persistentListOf(),
                nextEvent = null,
                selectedTabIndex = 2,
                appLocale = PreviewHelper.appLocale
            ),
            loginState = LoginState(
                isuserloggedin = true,
                messageHubVip = false
            ), onPlaceOrder = {

            },
            isMessageHubEnabled = true,
            isShowBubbleMessage = false,
            userDisplayName = "MOA Jane Doe",
            onJumpToTopHintClicked = {},
            onShowMoaPersonal = {},
            onOpenMoaGuide = {},
            trackScreen = {},
            showNoInternet = false,
            canShowEventList = true,
            clickEventPurchase = {},
            checkin = {},
            orderdetails = {},
            showRefresh = {},
        )
    }

    /**
     * Wraps the variant with no next event and tab index 2 in a Surface, so it can be viewed
     * against the themed background the other surface previews use.
     */
    internal val surfaceOverviewScreenContentFalsePreview: @Composable () -> Unit  = {
            Surface {
                // Called at composition time, so the content lambda is already initialised
                // whenever the wrapper runs.
                overviewScreenContentFalsePreview()
            }
    }

    /**
     * MOA - Preview/Test for the Overview Screen Content
     */
    internal val overviewScreenContentOttoPreview: @Composable () -> Unit  = {
        OverviewScreenContent(
            modifier = Modifier.fillMaxSize(),
            onItemSelected = {},
            onRefresh = {},
            onLogin = {},
            onBubbleDismissed = {},
            closeBubbleMessage = {},
            screenState = OverviewScreenState(
                messageHubMessages = persistentListOf(),
                nextEvent = NextEventInfo(remainingDaysForNextEvent = 3),
                selectedTabIndex = 0,
                appLocale = PreviewHelper.appLocale
            ),
            loginState = LoginState(
                isuserloggedin = true,
                messageHubVip = false
            ), onPlaceOrder = {

            },
            isMessageHubEnabled = true,
            isShowBubbleMessage = false,
            userDisplayName = "Jane Doe",
            onJumpToTopHintClicked = {},
            onShowMoaPersonal = {},
            onOpenMoaGuide = {},
            trackScreen = {},
            showNoInternet = false,
            canShowEventList = true,
            clickEventPurchase = {},
            checkin = {},
            orderdetails = {},
            showRefresh = {},
        )
    }

    /**
     * Wraps a content variant that matches overviewScreenContentPreview except that the bubble is
     * hidden and the display name has no prefix. Comparing the two shows how the screen treats a
     * different user name when every other input stays fixed.
     */
    internal val surfaceOverviewScreenContentOttoPreview: @Composable () -> Unit  = {
        Surface {
            // Composes the wrapped content as the Surface's only child.
            overviewScreenContentOttoPreview()
        }
    }

    /**
     * MOA - Preview/Test for the Overview Screen Content
     */
    internal val overviewScreenContentLoggedInPreview: @Composable () -> Unit  = {
        OverviewScreenContent(
            modifier = Modifier.fillMaxSize(),
            onItemSelected = {},
            onRefresh = {},
            onLogin = {},
            onBubbleDismissed = {},
            closeBubbleMessage = {},
            screenState = OverviewScreenState(
                messageHubMessages = persistentListOf(),
                nextEvent = NextEventInfo(remainingDaysForNextEvent = 3),
                selectedTabIndex = 0,
                appLocale = PreviewHelper.appLocale
            ),
            loginState = LoginState(
                isuserloggedin = true,
                messageHubVip = true
            ), onPlaceOrder = {

            },
            isMessageHubEnabled = true,
            isShowBubbleMessage = false,
            userDisplayName = "MOA Jane Doe",
            onJumpToTopHintClicked = {},
            onShowMoaPersonal = {},
            onOpenMoaGuide = {},
            trackScreen = {},
            showNoInternet = false,
            canShowEventList = true,
            clickEventPurchase = {},
            checkin = {},
            orderdetails = {},
            showRefresh = {},
        )
    }

    /**
     * Wraps the variant whose login state has messageHubVip set to true; with the bubble hidden
     * and every other input as in the other logged-in variants, any visual difference comes from
     * that VIP flag.
     */
    internal val surfaceOverviewScreenContentLoggedInPreview: @Composable () -> Unit  = {
        Surface {
            // The content is composed inside the Surface, so it takes the surface colours set by
            // the theme.
            overviewScreenContentLoggedInPreview()
        }
    }

    /**
     * MOA - Preview/Test for the Overview Screen Content
     */
    internal val overviewScreenContentPreviewData: @Composable () -> Unit  = {
        OverviewScreenContent(
            modifier = Modifier.fillMaxSize(),
            onItemSelected = {},
            onRefresh = {},
            onLogin = {},
            onBubbleDismissed = {},
            closeBubbleMessage = {},
            screenState = OverviewScreenState(
                eventList =  OverviewTabData(
                    eventList =  PreviewHelper.getOverviewLiveEventGroup("2024-12-01T17:00:00",).toImmutableList()
                ),
                messageHubMessages = persistentListOf(),
                nextEvent = NextEventInfo(remainingDaysForNextEvent = 3),
                selectedTabIndex = 0,
                appLocale = PreviewHelper.appLocale
            ),
            loginState = LoginState(
                isuserloggedin = false,
                messageHubVip = false
            ), onPlaceOrder = {

            },
            isMessageHubEnabled = true,
            isShowBubbleMessage = false,
            userDisplayName = "Jane Doe",
            onJumpToTopHintClicked = {},
            onShowMoaPersonal = {},
            onOpenMoaGuide = {},
            trackScreen = {},
            showNoInternet = false,
            canShowEventList = true,
            clickEventPurchase = {},
            checkin = {},
            orderdetails = {},
            showRefresh = {},
        )
    }

    /**
     * Wraps the only logged-out variant whose sample groups go into the eventList field. They are
     * built from PreviewHelper with a fixed timestamp string and converted with toImmutableList,
     * so the list part of the screen has data while isuserloggedin is false.
     */
    internal val surfaceOverviewScreenContentPreviewData: @Composable () -> Unit  = {
        Surface {
            // Composing through the Surface keeps this logged-out preview consistent with the
            // other wrappers, so the only changes between them are in the screen state.
            overviewScreenContentPreviewData()
        }
    }

    /**
     * MOA - Preview/Test for the Overview Screen Content
     */
    internal val overviewScreenContentLiveGroupPreview: @Composable () -> Unit  = {
        OverviewScreenContent(
            modifier = Modifier.fillMaxSize(),
            onItemSelected = {},
            onRefresh = {},
            onLogin = {},
            onBubbleDismissed = {},
            closeBubbleMessage = {},
            screenState = OverviewScreenState(
                liveEventList = OverviewTabData(
                    eventList = PreviewHelper.getOverviewLiveEventGroup("2024-12-01T17:00:00",).toPersistentList()
                ),
                messageHubMessages = persistentListOf(),
                nextEvent = NextEventInfo(remainingDaysForNextEvent = 3),
                selectedTabIndex = 0,
                appLocale = PreviewHelper.appLocale
            ),
            loginState = LoginState(
                isuserloggedin = false,
                messageHubVip = false
            ), onPlaceOrder = {

            },
            isMessageHubEnabled = true,
            isShowBubbleMessage = false,
            userDisplayName = "MOA Jane Doe",
            onJumpToTopHintClicked = {},
            onShowMoaPersonal = {},
            onOpenMoaGuide = {},
            trackScreen = {},
            showNoInternet = false,
            canShowEventList = true,
            clickEventPurchase = {},
            checkin = {},
            orderdetails = {},
            showRefresh = {},
        )
    }

    /**
     * Wraps the logged-out variant that puts the same timestamped sample groups into liveEventList
     * instead of eventList. Comparing it with the previous wrapper shows which part of the screen
     * each of those two fields feeds.
     */
    internal val surfaceOverviewScreenContentLiveGroupPreview: @Composable () -> Unit  = {
        Surface {
            // Calls the live-group content lambda inside the Surface.
            overviewScreenContentLiveGroupPreview()
        }
    }

    /**
     * MOA - Preview/Test for the Overview Screen Content
     */
    internal val overviewScreenContentMoaPreview: @Composable () -> Unit  = {
        OverviewScreenContent(
            modifier = Modifier.fillMaxSize(),
            onItemSelected = {},
            onRefresh = {},
            onLogin = {},
            onBubbleDismissed = {},
            closeBubbleMessage = {},
            screenState = OverviewScreenState(
                messageHubMessages = persistentListOf(),
                nextEvent = NextEventInfo(remainingDaysForNextEvent = 3),
                selectedTabIndex = 0,
                appLocale = PreviewHelper.appLocale
            ),
            loginState = LoginState(
                isuserloggedin = true,
                messageHubVip = false
            ), onPlaceOrder = {
            },
            isMessageHubEnabled = true,
            isShowBubbleMessage = false,
            userDisplayName = "MOA Jane Doe",
            onJumpToTopHintClicked = {},
            onShowMoaPersonal = {},
            onOpenMoaGuide = {},
            trackScreen = {},
            showNoInternet = false,
            canShowEventList = true,
            clickEventPurchase = {},
            checkin = {},
            orderdetails = {},
            showRefresh = {},
        )
    }

    /**
     * Wraps a variant identical to overviewScreenContentOttoPreview apart from the prefixed
     * display name. It is logged in, not VIP, on tab 0, with a next event three days away and the
     * bubble hidden.
     */
    internal val surfaceOverviewScreenContentMoaPreview: @Composable () -> Unit  = {
        Surface {
           // Composes the last variant inside its Surface; like the other wrappers, it adds no
           // state of its own.
           overviewScreenContentMoaPreview()
        }
    }

    //endregion
}
