/*
 * Sealed errors for pass-state failures: each case is a VisibleSDKException data class whose
 * SDKErrorMessage default can be replaced per instance.
 */
package com.dravirix.moa.wallet.api.error

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.error.VisibleSDKException

sealed class PassGeneralStateError: SDKException() {

    /**
     * The pass was tried to be accessed although it was already used/read.
     */
    data class AlreadyUsed(override val errorMessage: SDKErrorMessage = WalletErrorMessage.PASS_TICKET_ALREADY_USED) : PassGeneralStateError(), VisibleSDKException

    /**
     * NotAllowed defaults to the shared CommonErrorMessage.NOT_ALLOWED, while AlreadyUsed defaults
     * to a wallet-specific message.
     */
    data class NotAllowed(override val errorMessage: SDKErrorMessage = CommonErrorMessage.NOT_ALLOWED) : PassGeneralStateError(), VisibleSDKException
}
