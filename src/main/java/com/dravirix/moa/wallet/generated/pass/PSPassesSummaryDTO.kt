/*
 * Serializable summary of passes, pass identifiers and blocked passes, each a required list.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.Serializable

@Serializable
data class PSPassesSummaryDTO(
    val passes: List<PSPassDTO>,
    val passIds: List<String>,
    val blockedPasses: List<PSBlockedPassDTO>
)
