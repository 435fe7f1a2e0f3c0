/*
 * Timeslot-specific error messages, used as defaults by TimeslotError cases.
 */
package com.dravirix.moa.shared.features.timeslots.api.exception

import com.dravirix.moa.core.api.error.SDKErrorMessage

enum class TimeslotErrorMessage : SDKErrorMessage {
    TIMESLOT_INVALID_PROMO,
    TIMESLOT_INCOMPATIBLE_CONTENT,

}
