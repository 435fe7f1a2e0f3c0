package com.dravirix.moa.wallet.api.error

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.error.VisibleSDKException
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData

/**
 * Sealed, so a when over these errors is exhaustive; note the data subclass below extends
 * PassClaimRedeemError instead.
 */
sealed class PassRepersonalizeError: SDKException() {

    /**
     * Repersonalization of the pass is not allowed.
     */
    data class NotAllowed(override val errorMessage: SDKErrorMessage = CommonErrorMessage.NOT_ALLOWED) : PassRepersonalizeError(), VisibleSDKException

    /**
     * Repersonalization is needed and [RepersonalizationNeededWithData] should be used instead!
     */
    @Deprecated("RepersonalizationNeededWithData is used")
    data object RepersonalizationNeeded : PassRepersonalizeError()

    /**
     * Repersonalization is needed & the required data.
     *
     * This error provides the [PersonalizationData] needed for the repersonalization.
     */
    data class RepersonalizationNeededWithData(
        override val errorMessage: SDKErrorMessage = WalletErrorMessage.PASS_REDEEM_INVALID_LINK,
        val personalizationData: PersonalizationData
    ): PassClaimRedeemError(), VisibleSDKException
}
