package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.Serializable

/**
 * A pass that is blocked until its holder validates it with a TAN.
 */
@Serializable
data class PSBlockedPassDTO(
    val passId: String,
    val tdlEventId: String,
    val tdlTicketId: String,
    val mobileNumber: String? = null
)
