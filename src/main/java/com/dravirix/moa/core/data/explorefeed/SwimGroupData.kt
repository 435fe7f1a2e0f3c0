/*
 * Holds one swimGroupData row: cached JSON keyed by id and offset.
 */
package com.dravirix.moa.core.data.explorefeed

public data class SwimGroupData(
  public val id: String,
  public val offset: Long,
  public val jsonResponse: String,
)
