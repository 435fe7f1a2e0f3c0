/*
 * Defines a sealed set of CRM errors, so a when over CRMErrors needs no else branch.
 */
package com.dravirix.moa.wallet.api.error

import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.error.VisibleSDKException

sealed class CRMErrors : SDKException() {
    /**
     * Uses a wallet-specific default message, which callers can replace through the constructor.
     */
    data class OverlayNotFound(
        override val errorMessage: SDKErrorMessage = WalletErrorMessage.CRM_OVERLAY_NOT_FOUND,
    ) : CRMErrors(),
        VisibleSDKException
}
