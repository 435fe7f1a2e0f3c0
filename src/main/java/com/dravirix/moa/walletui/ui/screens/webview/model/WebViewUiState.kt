/*
 * Immutable state for a web view screen. Each StateEventWithContent field defaults to consumed(),
 * meaning no pending one-shot request. A null exitDialogState means no exit dialog is shown.
 */
package com.dravirix.moa.walletui.ui.screens.webview.model

import de.palm.composestateevents.StateEventWithContent
import de.palm.composestateevents.consumed

data class WebViewUiState(
    val url: String = "",
    val isLoading: Boolean = false,
    val openPhoneApplication: StateEventWithContent<String> = consumed(),
    val openMailToApplication: StateEventWithContent<String> = consumed(),
    val openPdfApplication: StateEventWithContent<String> = consumed(),
    val showErrorDialog: Boolean = false,
    val exitDialogState: ExitDialogState? = null,
    val onCloseWebPage: StateEventWithContent<WebViewExitAction> = consumed()
)
