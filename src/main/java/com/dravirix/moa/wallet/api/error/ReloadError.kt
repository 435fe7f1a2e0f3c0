/*
 * Sealed errors for reload failures: every case is a VisibleSDKException data class with an
 * SDKErrorMessage default that callers may replace.
 */
package com.dravirix.moa.wallet.api.error

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.error.VisibleSDKException

sealed class ReloadError: SDKException(){

    data class EventNotFound(override val errorMessage: SDKErrorMessage = WalletErrorMessage.EVENT_NOT_FOUND) : ReloadError(), VisibleSDKException

    data class MessagesNotFound(override val errorMessage: SDKErrorMessage = WalletErrorMessage.MESSAGE_NOT_FOUND) : ReloadError(), VisibleSDKException

    /**
     * SinglePassNotFound has no dedicated WalletErrorMessage entry, so it defaults to
     * CommonErrorMessage.UNKNOWN.
     */
    data class SinglePassNotFound(override val errorMessage: SDKErrorMessage = CommonErrorMessage.UNKNOWN) : ReloadError(), VisibleSDKException
}
