package com.dravirix.moa.walletui.ui.screens.overview

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.ui.common.sideeffects.ScopedLaunchedEffect
import com.dravirix.moa.walletui.ui.models.LoginState
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay

// Scrolls the list to the top when a bubble text appears, the connection is lost,
// the user is logged out or the login is broken, or messages arrive.
@Composable
private fun ScrollToTopEvaluator(
    loginState: LoginState,
    messages: ImmutableList<Message>?,
    lazyListState: LazyListState,
    bubbleText: String?,
    hasInternetConnection: Boolean,
    overviewJumpToTopState: OverviewJumpToTopState,
    onSetJumpedToTopForBubbleText: (String?) -> Unit,
    onSetJumpedToTopForMessages: (ImmutableList<Message>?) -> Unit,
    onSetJumpedToTopForLoginState: (LoginState) -> Unit,
) {
    // Keyed on loginState, so this is recomputed only when the login state changes, not on every
    // recomposition.
    val loggedOutOrBroken = remember(loginState) {
        !loginState.isLoggedIn() || loginState.isLoginBroken()
    }
    val hasMessages = remember(messages) {
        messages?.isNotEmpty() ?: false
    }
    val hasBubbleText = remember(bubbleText) {
        bubbleText.isNullOrBlank().not()
    }
    val hasNoInternetConnection = remember(hasInternetConnection) {
        hasInternetConnection.not()
    }

    // Keyed on the boolean, so the effect restarts only when bubble text appears or disappears.
    // Comparing with the last jumped-to text keeps the same text from scrolling twice.
    ScopedLaunchedEffect(hasBubbleText) {
        if (it && bubbleText != overviewJumpToTopState.lastJumpToTopForBubbleText) {
            onSetJumpedToTopForBubbleText(bubbleText)
            jumpToTop(lazyListState)
        }
    }

    // Jumps each time the connection drops, with no deduplication, unlike the other triggers.
    ScopedLaunchedEffect(hasNoInternetConnection) {
        if (it) {
            jumpToTop(lazyListState)
        }
    }

    ScopedLaunchedEffect(loggedOutOrBroken) {
        if (it) {
            // Records the login state first, so a later recomposition with the same state does not
            // jump again.
            if (overviewJumpToTopState.lastJumpToTopForLoginState != loginState) {
                onSetJumpedToTopForLoginState(loginState)
                jumpToTop(lazyListState)
            }
        }
    }

    ScopedLaunchedEffect(hasMessages) {
        if (it) {
            // Compared against the last list that caused a jump, so an unchanged message list does
            // not scroll again.
            if (overviewJumpToTopState.lastJumpToTopForMessages != messages) {
                onSetJumpedToTopForMessages(messages)
                jumpToTop(lazyListState)
            }
        }
    }
}

private suspend fun jumpToTop(lazyListState: LazyListState) {
    // Waits 100 ms before scrolling to the first item.
    delay(100)
    lazyListState.scrollToItem(0)
}

@Preview
@Composable
fun EventListView_MOA_Preview() = DynamicWalletAppTheme(true) {

}
