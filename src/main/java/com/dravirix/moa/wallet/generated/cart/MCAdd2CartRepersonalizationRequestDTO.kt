/*
 * Serializable request with a required integer ticket id and optional pass and personalization
 * fields.
 */
package com.dravirix.moa.wallet.generated.cart

import kotlinx.serialization.Serializable

@Serializable
data class MCAdd2CartRepersonalizationRequestDTO(
	val tdlTicketId: Int,
	val passId: String? = null,
	val personalizationData: MCPersonalizationDataDTO? = null,
)
