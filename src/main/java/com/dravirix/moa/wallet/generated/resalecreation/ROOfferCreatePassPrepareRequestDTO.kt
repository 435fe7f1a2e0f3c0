/*
 * Serializable prepare request; passIds is a Set, so duplicate ids collapse.
 */
package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.Serializable

@Serializable
data class ROOfferCreatePassPrepareRequestDTO(
    val passIds: Set<String>,
    val language: String,
    val backUrl: String? = null
)
