/*
 * Four loading states; only Error carries data, its SDKErrorMessage.
 */
package com.dravirix.moa.walletui.ui.screens.eventdetail.models

import com.dravirix.moa.core.api.error.SDKErrorMessage

/**
 * Sealed, so an exhaustive when needs no else branch.
 */
sealed class EventLoadingState {
    data object Loading : EventLoadingState()

    data class Error(val errorMessage: SDKErrorMessage) : EventLoadingState()

    data object Visible : EventLoadingState()

    data object NoEvents : EventLoadingState()
}
