/*
 * Defines the closed set of timeslot failures; each is a data class whose error message defaults
 * to a fixed constant but can be set per instance.
 */
package com.dravirix.moa.shared.features.timeslots.api.exception

import com.dravirix.moa.core.api.error.CommonErrorMessage
import com.dravirix.moa.core.api.error.SDKErrorMessage
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.error.VisibleSDKException

/**
 * Sealed, so a `when` over TimeslotError covers exactly three cases, each also a
 * VisibleSDKException.
 */
sealed class TimeslotError : SDKException() {

    data class InvalidCheckoutSelection(
        override val errorMessage: SDKErrorMessage = TimeslotErrorMessage.TIMESLOT_INCOMPATIBLE_CONTENT,
    ) : TimeslotError(), VisibleSDKException

    data class InvalidPromotionCode(
        override val errorMessage: SDKErrorMessage = TimeslotErrorMessage.TIMESLOT_INVALID_PROMO,
    ) : TimeslotError(), VisibleSDKException

    /**
     * Defaults to the shared unknown message, not a timeslot-specific one.
     */
    data class UnclassifiedTimeslotError(
        override val errorMessage: SDKErrorMessage = CommonErrorMessage.UNKNOWN,
    ) : TimeslotError(), VisibleSDKException
}
