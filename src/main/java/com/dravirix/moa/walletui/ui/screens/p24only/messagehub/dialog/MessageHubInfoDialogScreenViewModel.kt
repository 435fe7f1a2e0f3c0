/*
 * Builds the message hub dialog's screen state by combining local action state with the watched
 * message list and the UI locale, and drives a one-time scroll to a requested message. initialize
 * starts the work: for deep links it reloads messages first and waits until loading finishes,
 * otherwise it marks loading as finished at once. A collector on uiState then finds the requested
 * message's index, publishes a scroll event and highlight, and cancels itself. The UI reports back
 * through scrollToIndexConsumed and disableMessageHighlight, which clear those fields in the
 * shared action state.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.wallet.api.messagehub.Message
import com.dravirix.moa.walletui.domain.usecases.messagehub.ReloadMessageHubMessagesUseCase
import com.dravirix.moa.walletui.domain.usecases.messagehub.ReloadMessageResult
import com.dravirix.moa.walletui.domain.usecases.messagehub.WatchMessagesUseCase
import com.dravirix.moa.walletui.ui.utils.stateInLifecycleAware

import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

internal class MessageHubInfoDialogScreenViewModel(
    private val navArgs: MessageHubInfoDialogScreenNavArgs,
    private val reloadMessageHubMessagesUseCase: ReloadMessageHubMessagesUseCase,
    localeProvider: LocaleProvider,
    watchMessagesUseCase: WatchMessagesUseCase,
) : ViewModel() {

    /**
     * Collector started by initialize; while it is active, further initialize calls return early.
     * It stays active until a scroll is published, so without a messageId it never ends.
     */
    private var internalCollectionJob: Job? = null
    private var scrollToIndexInvokedOnce = false
    /**
     * Single source of the dialog's local state; all changes go through update, so writes from the
     * reload coroutine and the collector do not overwrite each other.
     */
    private val _messageActionsState = MutableStateFlow(MessageHubMessageActionsState())

    internal val uiState: StateFlow<MessageHubInfoDialogScreenState> = combine(
        _messageActionsState.asStateFlow(),
        watchMessagesUseCase.call(navArgs.webEventId),
        localeProvider.watchUiLocale()
    ) { messageActionsState, messages, locale ->
        MessageHubInfoDialogScreenState(
            messages = messages,
            messageHubLoadingState = messageActionsState.messageHubLoadingState,
            onScrollToIndex = messageActionsState.onScrollToIndex,
            highlightedMessageId = messageActionsState.highlightedMessageId,
            appLocale = locale
        )
    }
        .flowOn(Dispatchers.Default)
        .stateInLifecycleAware(viewModelScope, MessageHubInfoDialogScreenState())

    fun initialize() {
        if (internalCollectionJob?.isActive == true) return

        if (navArgs.isFromDeepLink) {
            reloadMessages()
        } else {
            _messageActionsState.update { state -> state.copy(messageHubLoadingState = MessageHubLoadingState.Finished) }
        }

        internalCollectionJob = viewModelScope.launch {
            // For deep links the scroll waits until the reload finishes, so the index comes from
            // the refreshed list; an Error state never passes this check, so no scroll happens.
            uiState.collect { uiState ->
                if ((navArgs.isFromDeepLink && uiState.messageHubLoadingState == MessageHubLoadingState.Finished) ||
                    !navArgs.isFromDeepLink
                ) {
                    val messageList = uiState.messages
                    val messageId = navArgs.messageId
                    // Runs at most once per ViewModel and only after messages arrive; an empty
                    // list keeps waiting for the next emission.
                    if (messageId != null && scrollToIndexInvokedOnce.not() && messageList.isNotEmpty()) {
                        scrollToIndexInvokedOnce = true
                        val messageIndex = findScrollToItemIndex(messageList, messageId)

                        // Example: ids [a, b, c] with messageId b give triggered(1) and highlight
                        // b; an absent id gives consumed() and no highlight.
                        _messageActionsState.update { state ->
                            state.copy(
                                onScrollToIndex = if (messageIndex != null) {
                                    triggered(messageIndex)
                                } else {
                                    consumed()
                                },
                                highlightedMessageId = if (messageIndex != null) messageId else null
                            )
                        }

                        // Ends the collector from inside its own loop once the one-time scroll is
                        // set, so later list updates are no longer checked.
                        internalCollectionJob?.cancel(CancellationException("Initialization completed"))
                    }
                }
            }
        }
    }

    private fun reloadMessages() {
        viewModelScope.launch {
            _messageActionsState.update { state -> state.copy(messageHubLoadingState = MessageHubLoadingState.Loading) }
            // The use case result decides the final state: Success becomes Finished, and Error
            // keeps its errorTextRes.
            val messageHubLoadingState = when (val reloadResult = reloadMessageHubMessagesUseCase.call(navArgs.tdlEventId)) {
                is ReloadMessageResult.Success -> MessageHubLoadingState.Finished
                is ReloadMessageResult.Error -> MessageHubLoadingState.Error(reloadResult.errorTextRes)
            }
            _messageActionsState.update { state -> state.copy(messageHubLoadingState = messageHubLoadingState) }
        }
    }

    /**
     * Called after the UI has handled the scroll, so the event is not replayed on the next state
     * emission.
     */
    fun scrollToIndexConsumed() {
        _messageActionsState.update { state -> state.copy(onScrollToIndex = consumed()) }
    }

    fun disableMessageHighlight() {
        _messageActionsState.update { state -> state.copy(highlightedMessageId = null) }
    }

    // Index of the message with the given id, or null if it is not in the list.
    private fun findScrollToItemIndex(messageList: List<Message>, messageId: String): Int? =
        messageList.indexOfFirst { message -> message.id == messageId }
            .takeIf { index -> index != ITEM_NOT_FOUND_INDEX }

    /**
     * With the default Loading, a deep-link dialog stays in loading until reloadMessages sets a
     * result.
     */
    private data class MessageHubMessageActionsState(
        val onScrollToIndex: StateEventWithContent<Int> = consumed(),
        val messageHubLoadingState: MessageHubLoadingState = MessageHubLoadingState.Loading,
        val highlightedMessageId: String? = null
    )
}

private const val ITEM_NOT_FOUND_INDEX = -1
