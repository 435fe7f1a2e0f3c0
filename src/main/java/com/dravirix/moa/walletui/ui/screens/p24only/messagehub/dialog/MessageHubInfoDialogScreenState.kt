/*
 * Immutable UI state for the message hub info dialog, whose defaults mean an empty, still-loading
 * list.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog

import com.dravirix.moa.wallet.api.messagehub.Message
import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed
import java.util.Locale

/**
 * onScrollToIndex starts consumed, so no scroll happens until a new index event is set.
 */
data class MessageHubInfoDialogScreenState(
    val messages: List<Message> = emptyList(),
    val messageHubLoadingState: MessageHubLoadingState = MessageHubLoadingState.Loading,
    val onScrollToIndex: StateEventWithContent<Int> = consumed(),
    val highlightedMessageId: String? = null,
    val appLocale: Locale = Locale("en", "GB"),
)
