/*
 * Request body for creating a shopping cart; affiliate must be present, while language may be
 * omitted and defaults to null.
 */
package com.dravirix.moa.wallet.generated.cart

@kotlinx.serialization.Serializable
data class MCShoppingCartCreationRequestDTO(
  val affiliate: String,
  val language: String? = null,
) {
  companion object {
  }
}
