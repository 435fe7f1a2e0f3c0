package com.dravirix.moa.shared.features.timeslots.api.models.event

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException

/**
 * Outcome of applying a promotion code to a timeslot event. Sealed, so a `when` over it must
 * handle all four cases; a new case breaks such callers until they add a branch.
 */
sealed interface TimeslotEventWithPromotionResult {
    /** Success: Code applied, promotion active **/
    data class Success(val timeslotEvent: TimeslotEvent) : TimeslotEventWithPromotionResult

    /** Code accepted, but promotion currently not active **/
    data class PromotionUnavailable(val timeslotEvent: TimeslotEvent) : TimeslotEventWithPromotionResult

    /** Invalid promotion code **/
    data object InvalidPromotionCode : TimeslotEventWithPromotionResult

    /** Error occurred **/
    data class Error(
        val sdkException: SDKException = GeneralError.Unknown()
    ) : TimeslotEventWithPromotionResult
}
