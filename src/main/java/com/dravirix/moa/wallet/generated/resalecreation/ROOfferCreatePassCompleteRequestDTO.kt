/*
 * Serializable request that needs both pass IDs and a language, with duplicate IDs collapsed by
 * the Set.
 */
package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.Serializable

@Serializable
data class ROOfferCreatePassCompleteRequestDTO(
    val passIds: Set<String>,
    val language: String,
)
