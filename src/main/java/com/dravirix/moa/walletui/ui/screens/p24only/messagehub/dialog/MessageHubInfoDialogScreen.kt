/*
 * Shows a full-screen dialog listing message hub messages, with one optional highlighted message
 * that the list scrolls to and later un-highlights. MessageHubInfoDialogScreen collects the view
 * model's UI state and starts loading once. It passes the messages, a loading flag, the highlight
 * id and the locale to the stateless MessageHubInfoDialogContent, which shows either a progress
 * indicator or the message list. The back press, the top bar's leading icon and dismissing the
 * error dialog all navigate up. A scroll event is reported through scrollToIndexConsumed, and the
 * highlight is cleared with disableMessageHighlight after a fixed delay.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.event.moa.whitelabel.domain.util.MessageHubDetailDateFormatterImpl
import com.dravirix.moa.android.core.ui.logging.rememberLoggingService
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.common.getOrNullAndPrint
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.i18n.WalletTranslatable
import com.dravirix.moa.walletui.ui.common.edgetoedge.navigationBarEdgeToEdge
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedSDKException
import com.dravirix.moa.walletui.ui.common.i18n.rememberLocalizedTextRes
import com.dravirix.moa.walletui.ui.common.statusbar.AdaptToEdgeToEdgeDialogStyle
import com.dravirix.moa.walletui.ui.common.text.WalletText
import com.dravirix.moa.walletui.ui.navigation.DeviceDependentDialogStyle
import com.dravirix.moa.walletui.ui.navigation.LocalAppDisplayInformation
import com.dravirix.moa.walletui.ui.screens.dialog.error.ErrorDialog
import com.dravirix.moa.walletui.ui.screens.subviews.ProgressBox
import com.dravirix.moa.walletui.ui.screens.ticket.actions.views.TopActionBar
import com.dravirix.moa.walletui.ui.theme.DynamicWalletAppTheme
import com.dravirix.moa.walletui.ui.theme.LocalAppColorScheme
import com.dravirix.moa.walletui.ui.theme.LocalAppSizes
import com.dravirix.moa.walletui.ui.theme.LocalAppTypography
import com.dravirix.moa.walletui.ui.utils.applyStatusBarsPaddingIfNeeded
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import de.palm.composestateevents.EventEffect
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import java.util.Locale

/**
 * Waits after the scroll event arrives so the lazy list can lay out its items before it is
 * scrolled.
 */
private const val INITIAL_LIST_BUILD_UP_DELAY_MS = 300L
/**
 * Time the highlight stays visible after the scroll. The highlight is cleared roughly 300 ms plus
 * the scroll animation plus 900 ms after the event fires.
 */
private const val MESSAGE_HIGHLIGHT_DURATION_MS = 900L

@Composable
internal fun MessageHubInfoDialogScreen(
    navigator: DestinationsNavigator,
    viewModel: MessageHubInfoDialogScreenViewModel = koinViewModel(),
) {
    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The list state is hoisted here so the scroll event handler below can drive the same list
    // that MessagesContent renders.
    val lazyListState = rememberLazyListState()
    BackHandler { navigator.navigateUp() }

    // The Unit key runs initialize once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.initialize()
    }

    EventEffect(
        event = uiState.onScrollToIndex,
        onConsumed = viewModel::scrollToIndexConsumed,
    ) { index ->
        // Let the list build up before scrolling to the highlighted message
        delay(INITIAL_LIST_BUILD_UP_DELAY_MS)
        with(lazyListState) {
            // The scroll is skipped when the list cannot move further forward, for example when
            // every message fits on screen. The highlight is still cleared after the delay.
            if (canScrollForward) {
                // Any exception from the animated scroll is caught and passed to
                // getOrNullAndPrint. A failed scroll therefore does not prevent the delay and the
                // highlight removal below.
                runCatching { animateScrollToItem(index) }.getOrNullAndPrint()
            }
        }
        delay(MESSAGE_HIGHLIGHT_DURATION_MS)
        viewModel.disableMessageHighlight()
    }

    val displayInformation = LocalAppDisplayInformation.current
    // The dialog status bar styling is adapted only when the device uses the edge-to-edge dialog
    // style.
    if (displayInformation.deviceDependentDialogStyle == DeviceDependentDialogStyle.EDGE_TO_EDGE) {
        AdaptToEdgeToEdgeDialogStyle(null)
    }

    // The loading flag is true only for the Loading state. An Error state shows the content
    // non-loading and also opens the error dialog below.
    MessageHubInfoDialogContent(
        onDismiss = { navigator.navigateUp() },
        messages = uiState.messages,
        modifier = Modifier.fillMaxSize(),
        lazyListState = lazyListState,
        highLightedMessageId = uiState.highlightedMessageId,
        isLoading = uiState.messageHubLoadingState == MessageHubLoadingState.Loading,
        appLocale = uiState.appLocale
    )

    (uiState.messageHubLoadingState as? MessageHubLoadingState.Error)?.errorTextRes?.let { errorTextRes ->
        ErrorDialog(
            errorDescription = rememberLocalizedSDKException(
                sdkExcpetionRes = WalletTranslatable.SDKErrorMessageResource(errorTextRes)
            ),
            onDismissRequest = { navigator.navigateUp() },
        )
    }
}

/**
 * Takes plain values instead of the view model, so it can be rendered from previews. The default
 * list state lets callers omit a hoisted state.
 */
@Composable
internal fun MessageHubInfoDialogContent(
    onDismiss: () -> Unit,
    messages: List<Message>?,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    highLightedMessageId: String?,
    isLoading: Boolean,
    appLocale: Locale
) {
    // The top bar's leading icon calls onDismiss. The body switches between loading and list
    // content with an animation whenever isLoading flips.
    Scaffold(
        topBar = {
            TopActionBar(
                title = rememberLocalizedTextRes(WalletTextRes.news_overview_headline),
                onLeadingIconClick = { onDismiss() },
            )
        },
        modifier = modifier.applyStatusBarsPaddingIfNeeded(),
    ) { innerPadding ->
        AnimatedContent(
            targetState = isLoading,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            label = "contentAnimation"
        ) { isLoadingAnimated ->
            if (isLoadingAnimated) {
                // Only the loading content applies the navigation bar edge-to-edge modifier. The
                // list gets its padding from contentPadding instead.
                MessagesLoadingContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .navigationBarEdgeToEdge()
                )
            } else {
                MessagesContent(
                    lazyListState = lazyListState,
                    messages = messages,
                    modifier = Modifier.fillMaxSize(),
                    highLightedMessageId = highLightedMessageId,
                    appLocale = appLocale
                )
            }
        }
    }
}

@Composable
private fun MessagesLoadingContent(
    modifier: Modifier = Modifier,
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
    ) {
        ProgressBox()
    }
}

@Composable
private fun MessagesContent(
    lazyListState: LazyListState,
    messages: List<Message>?,
    highLightedMessageId: String?,
    modifier: Modifier = Modifier,
    appLocale: Locale,
) {
    val loggingService = rememberLoggingService()
    // Reruns whenever the messages list changes and logs ids that occur more than once. For ids
    // [a, b, a], the id groups are {a=[a,a], b=[b]}, so it logs [a]. The list still renders
    // because item keys include the index.
    LaunchedEffect(messages) {
        val duplicateKeys = (messages ?: emptyList())
            .map(Message::id)
            .groupBy { it }
            .filterValues { it.size > 1 }
            .keys
        if (duplicateKeys.isNotEmpty()) {
            loggingService.logMessage(
                "MessagesContent, duplicate LazyColumn message key(s) detected: $duplicateKeys",
            )
        }
    }
    // A null list renders nothing below the top bar. An empty list renders an empty LazyColumn.
    messages?.let { prefillMessages ->
        LazyColumn(
            state = lazyListState,
            modifier = modifier,
            contentPadding = PaddingValues(
                top = LocalAppSizes.current.default * 2,
                start = LocalAppSizes.current.default,
                end = LocalAppSizes.current.default,
            ),
        ) {
            // Keys combine id and position, so the ids [a, b, a] give "a_0", "b_1" and "a_2",
            // which stay unique. The Boolean content type keeps the highlighted item separate from
            // normal items when compositions are reused.
            itemsIndexed(
                prefillMessages,
                key = { index: Int, messageEntry: Message ->
                    "${messageEntry.id}_$index"
                },
                contentType = { _: Int, message: Message ->
                    message.id == highLightedMessageId
                }
            ) { index: Int, _: Message ->
                MessageItemContent(
                    items = prefillMessages,
                    highlightedMessageId = highLightedMessageId,
                    appLocale = appLocale,
                    availableMessages = prefillMessages,
                )(this, index)
            }
        }
    }
}

/**
 * Renders the published date and time of a message, or nothing when the message has no published
 * date.
 */
@Composable
internal fun MessageDateLabel(
    message: Message,
    modifier: Modifier = Modifier,
    appLocale: Locale,
) {
    // The formatted text is cached per message. The epoch seconds of publishedDate are formatted
    // with time shown, and the locale is passed as its string form, for example "de_DE" for
    // Locale.GERMANY.
    val formattedLocalDateTime = remember(message) {
        message.publishedDate?.let {
            MessageHubDetailDateFormatterImpl().formatLocalDateTime(
                epochSeconds = it.epochSeconds,
                appLocale = appLocale.toString(),
                showTime = true,
            )
        }
    }

    // Messages without a published date render no date label.
    formattedLocalDateTime?.let {
        WalletText(
            text = it,
            modifier = modifier,
            color = LocalAppColorScheme.current.typo,
            style = LocalAppTypography.current.bodyExtraSmall
        )
    }
}

/**
 * Previews the non-loading state with null messages, so only the top bar is drawn.
 */
@Composable
@Preview
fun MessageHubInfoDialogPreview() {
    DynamicWalletAppTheme {
        MessageHubInfoDialogContent(
            onDismiss = { },
            messages = null,
            modifier = Modifier,
            lazyListState = rememberLazyListState(),
            highLightedMessageId = null,
            isLoading = false,
            appLocale = Locale.GERMANY
        )
    }
}
