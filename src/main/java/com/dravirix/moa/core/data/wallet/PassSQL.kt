/*
 * Holds one pass record as an immutable data class of strings and nullable longs, with no logic
 * beyond the members Kotlin generates.
 */
package com.dravirix.moa.core.data.wallet

/**
 * Five properties are non-null (p_passId, p_tdlEventId, p_tdlOrderId, p_passStateValue,
 * p_tdlPositionId) and must be given on construction; the others accept null. Generated equals,
 * hashCode, toString and copy cover all thirty-four properties, so instances differ if any one
 * field differs.
 */
data class PassSQL(
    val p_passId: String,
    val p_tdlTicketId: String?,
    val p_tdlEventId: String,
    val p_version: String?,
    val p_purchaserId: String?,
    val p_tdlOrderId: String,
    val p_remainingClaims: Long?,
    val p_holderId: String?,
    val p_barCode: String?,
    val p_barCodeVisible: String?,
    val p_secure: Long?,
    val p_passStateValue: String,
    val p_tdlPositionId: String,
    val p_passType: String?,
    val p_mobileNumber: String?,
    val p_tanRequired: Long?,
    val p_claimId: String?,
    val p_cancellationAllowed: Long?,
    val p_repersonalizationAllowed: Long?,
    val p_passRejectionAllowed: Long?,
    val p_passWithdrawAllowed: Long?,
    val p_resaleAllowed: Long?,
    val p_claimAllowed: Long?,
    val p_passUsed: Long?,
    val p_personalizationData: String?,
    val p_printData: String?,
    val p_timeslotStart: String?,
    val p_timeslotEnd: String?,
    val p_timeslotName: String?,
    val p_freePersonalization: Long?,
    val p_useExternalRepersonalization: Long?,
    val p_forwardStart: String?,
    val p_forwardEnd: String?,
    val p_reconciliationSucceed: Long?
)
