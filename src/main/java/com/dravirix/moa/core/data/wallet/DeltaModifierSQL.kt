package com.dravirix.moa.core.data.wallet

/**
 * One row of deltaModifierSQL: the last modification date and full load of one api.
 */
data class DeltaModifierSQL(
  val api: String,
  val dateString: String?,
  val lastFullLoad: Long?,
  val apiVersion: String?,
)
