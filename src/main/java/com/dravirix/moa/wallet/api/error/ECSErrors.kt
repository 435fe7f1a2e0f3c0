/*
 * Defines a sealed set of ECS errors with two cases, so a when over ECSErrors needs no else
 * branch.
 */
package com.dravirix.moa.wallet.api.error

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.ECSIgnorableRedeemException
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.error.VisibleSDKException

sealed class ECSErrors : SDKException() {
    /**
     * Is a stateless object that overrides no errorMessage and implements neither marker interface
     * that NotFound adds.
     */
    data object MissingParam : ECSErrors()

    /**
     * Is marked both ignorable on redeem and visible, and defaults to the common unknown message.
     */
    data class NotFound(
        override val errorMessage: SDKErrorMessage = CommonErrorMessage.UNKNOWN,
    ) : ECSErrors(),
        ECSIgnorableRedeemException,
        VisibleSDKException
}
