/*
 * Names the stages of the TAN validation screen as singleton objects, which a when over the sealed
 * interface can cover exhaustively.
 */
package com.dravirix.moa.walletui.ui.screens.tan

sealed interface TanValidationState {
    data object InitTANRequest : TanValidationState
    data object RequestTAN : TanValidationState
    data object RequestedTAN : TanValidationState
    data object ValidateTAN : TanValidationState
    data object ValidatedTAN : TanValidationState
}
