/*
 * Serializable error payload with a required status and message; error and timestamp default to
 * null when absent from the input.
 */
package com.dravirix.moa.wallet.generated.messagehub

import kotlinx.serialization.Serializable

@Serializable
public data class MHError(
  public val status: Int,
  public val message: String,
  public val error: String? = null,
  public val timestamp: String? = null,
)
