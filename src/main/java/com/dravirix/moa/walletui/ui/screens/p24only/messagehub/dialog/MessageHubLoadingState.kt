/*
 * Models the three phases of a message reload: in progress, done, or failed with an error message.
 */
package com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog

import com.dravirix.moa.core.api.error.SDKErrorMessage

/**
 * Loading state of the message hub messages.
 */
sealed interface MessageHubLoadingState {
    data object Loading : MessageHubLoadingState
    data object Finished : MessageHubLoadingState
    data class Error(val errorTextRes: SDKErrorMessage) : MessageHubLoadingState
}
