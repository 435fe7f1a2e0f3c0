/*
 * Builds a new screen state by copying the previous one and replacing only the phone number, error
 * message and validation state, so all other fields keep their earlier values; the message string
 * becomes tanPhoneNumber.
 */
package com.dravirix.moa.walletui.ui.screens.tan

import com.dravirix.moa.walletui.i18n.WalletTranslatable

/**
 * Merges the latest message, error and validation state into the previous screen state
 */
internal class TanValidationScreenViewModelUiStateClosure :
    suspend (TanValidationScreenState, String, WalletTranslatable?, TanValidationState) -> TanValidationScreenState {
    override suspend fun invoke(
        previousState: TanValidationScreenState,
        message: String,
        errorMessageResource: WalletTranslatable?,
        newTanValidationState: TanValidationState,
    ): TanValidationScreenState = previousState.copy(
        tanPhoneNumber = message,
        errorWalletTranslatable = errorMessageResource,
        tanValidationState = newTanValidationState,
    )
}
