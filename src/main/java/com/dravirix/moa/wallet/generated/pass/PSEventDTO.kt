package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.Serializable

/**
 * Event of a pass.
 */
@Serializable
data class PSEventDTO(
    val name: String? = null,
    val date: String? = null,
    val endDate: String? = null,
    val timeZone: String? = null
)
