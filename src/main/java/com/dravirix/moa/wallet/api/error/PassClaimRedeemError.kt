/*
 * Defines a sealed set of redeem errors: three visible cases with overridable wallet messages, and
 * one deprecated object.
 */
package com.dravirix.moa.wallet.api.error

import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.error.VisibleSDKException

sealed class PassClaimRedeemError : SDKException() {
    /**
     * Defaults to the wallet's invalid-link redeem message.
     */
    data class ClaimInvalid(
        override val errorMessage: SDKErrorMessage = WalletErrorMessage.PASS_REDEEM_INVALID_LINK,
    ) : PassClaimRedeemError(),
        VisibleSDKException

    /**
     * Defaults to the wallet's ticket-not-ready message.
     */
    data class StillIssuing(
        override val errorMessage: SDKErrorMessage = WalletErrorMessage.PASS_TICKET_NOT_READY,
    ) : PassClaimRedeemError(),
        VisibleSDKException

    /**
     * Defaults to the wallet's invalid-user redeem message.
     */
    data class SameUser(
        override val errorMessage: SDKErrorMessage = WalletErrorMessage.PASS_REDEEM_INVALID_USER,
    ) : PassClaimRedeemError(),
        VisibleSDKException

    /**
     * The deprecation message names RepersonalizationNeededWithData. This object overrides no
     * errorMessage and is not a VisibleSDKException.
     */
    @Deprecated(message = "RepersonalizationNeededWithData is used")
    data object RepersonalizationNeeded : PassClaimRedeemError()
}
