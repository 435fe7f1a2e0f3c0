/*
 * Serializable cancellation result whose fields both default to null, so either may be absent.
 */
package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.Serializable

@Serializable
data class ROOfferCancelResponseDTO(
    val id: String? = null,
    val cancellationDate: String? = null,
)
