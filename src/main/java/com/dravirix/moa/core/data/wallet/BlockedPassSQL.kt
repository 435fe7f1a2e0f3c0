package com.dravirix.moa.core.data.wallet

/**
 * One row of blockedPassSQL: a pass that waits for TAN validation of the given mobile number.
 */
data class BlockedPassSQL(
  val b_passId: String,
  val b_tdlEventId: String,
  val b_tdlTicketId: String,
  val b_mobileNumber: String,
  val b_jobId: Long?,
  val b_isValidate: Long?,
)
