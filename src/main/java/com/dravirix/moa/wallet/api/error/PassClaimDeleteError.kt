/*
 * Defines a sealed error set for deleting a pass claim, with one visible case.
 */
package com.dravirix.moa.wallet.api.error

import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.error.VisibleSDKException

sealed class PassClaimDeleteError : SDKException() {
    /**
     * Defaults to the wallet's invalid-delete message. Pass another SDKErrorMessage to replace it.
     */
    data class InvalidLink(
        override val errorMessage: SDKErrorMessage = WalletErrorMessage.PASS_CLAIM_DELETE_INVALID,
    ) : PassClaimDeleteError(),
        VisibleSDKException
}
