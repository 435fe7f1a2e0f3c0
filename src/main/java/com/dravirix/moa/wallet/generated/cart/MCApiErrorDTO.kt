/*
 * Holds an error payload; every field defaults to null, so a body missing any key still decodes.
 */
package com.dravirix.moa.wallet.generated.cart

@kotlinx.serialization.Serializable
data class MCApiErrorDTO(
  val message: String? = null,
  val errorCode: Int? = null,
  val timestamp: String? = null,
  val httpStatusCode: Int? = null,
) {
  companion object {
  }
}
