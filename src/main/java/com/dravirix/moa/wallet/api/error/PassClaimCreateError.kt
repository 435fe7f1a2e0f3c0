/*
 * Defines a sealed set of errors for creating a pass claim. Each case is visible and has a default
 * message that the caller can override.
 */
package com.dravirix.moa.wallet.api.error

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.error.VisibleSDKException

sealed class PassClaimCreateError : SDKException() {
    /**
     * Defaults to the shared not-allowed message instead of a wallet-specific one.
     */
    data class ClaimNotAllowed(
        override val errorMessage: SDKErrorMessage = CommonErrorMessage.NOT_ALLOWED,
    ) : PassClaimCreateError(),
        VisibleSDKException

    /**
     * Defaults to the wallet message for reaching the claim limit.
     */
    data class MaxClaimReached(
        override val errorMessage: SDKErrorMessage = WalletErrorMessage.PASS_CLAIM_MAX_REACHED,
    ) : PassClaimCreateError(),
        VisibleSDKException
}
