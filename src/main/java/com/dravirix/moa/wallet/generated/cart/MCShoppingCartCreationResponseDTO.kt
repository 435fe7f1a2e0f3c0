/*
 * Serializable holder for an optional cart id and validTo string, each null when absent.
 */
package com.dravirix.moa.wallet.generated.cart

import kotlinx.serialization.Serializable

@Serializable
data class MCShoppingCartCreationResponseDTO(
    val cartId: Int? = null,
    val validTo: String? = null,
)
