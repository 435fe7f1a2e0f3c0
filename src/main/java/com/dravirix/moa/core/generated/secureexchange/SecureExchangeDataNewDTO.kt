/*
 * Serializable body holding any JSON payload, with defaults expiresAfter "PT5M" and retrievalCount
 * 1, and either of them may be null.
 */
package com.dravirix.moa.core.generated.secureexchange

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
public data class SecureExchangeDataNewDTO(
    val payload: JsonElement,
    val expiresAfter: String?="PT5M",
    val retrievalCount: Long?=1L,
)
