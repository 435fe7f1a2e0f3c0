/*
 * Serializable response with two optional string fields, each null when absent from input.
 */
package com.dravirix.moa.wallet.generated.cart

import kotlinx.serialization.Serializable

@Serializable
data class MCAdd2CartResponseDTO(
	val validTo: String? = null,
	val pathToCheckout: String? = null,
)
