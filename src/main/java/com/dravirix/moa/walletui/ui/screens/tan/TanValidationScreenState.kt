/*
 * Holds the immutable UI state of the TAN validation screen; the defaults describe a fresh screen
 * at InitTANRequest, not loading, with no error and no phone number.
 */
package com.dravirix.moa.walletui.ui.screens.tan

import com.dravirix.moa.walletui.i18n.WalletTranslatable

data class TanValidationScreenState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isClosed: Boolean = false,
    val isValidationContent: Boolean = false,
    val tanPhoneNumber: String = "",
    val tanValidationState: TanValidationState = TanValidationState.InitTANRequest,
    val errorWalletTranslatable: WalletTranslatable? = null,
)
