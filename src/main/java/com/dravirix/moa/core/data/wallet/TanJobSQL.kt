/*
 * Holds one tanJobSQL row; transactionId and lastRequested may be null.
 */
package com.dravirix.moa.core.data.wallet

data class TanJobSQL(
  val jobId: Long,
  val phoneNumber: String,
  val deviceId: String,
  val transactionId: String?,
  val status: String,
  val lastRequested: Long?,
)
