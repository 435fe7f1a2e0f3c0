/*
 * Holds one swimLaneData row; here the offset may be null.
 */
package com.dravirix.moa.core.data.explorefeed

public data class SwimLaneData(
  public val id: String,
  public val jsonResponse: String,
  public val offset: Long?,
)
