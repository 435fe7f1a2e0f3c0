/*
 * Reports a claim redemption as either a success with no payload or an error carrying an
 * SDKException, GeneralError.Unknown by default.
 */
package com.dravirix.moa.wallet.api.pass.results

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException

sealed interface RedeemClaimResult {
    data class Success(val resultObject: Unit): RedeemClaimResult
    data class Error(val walletSDKError: SDKException = GeneralError.Unknown()): RedeemClaimResult
}
