/*
 * Serializable payload identity: id is required, while source, target and iteration default to
 * null and may be absent from input.
 */
package com.dravirix.moa.wallet.generated.messagehub

import kotlinx.serialization.Serializable

@Serializable
data class MHPayloadInfo(
    val id: String, val source: String? = null, val target: String? = null, val iteration: String? = null
)
