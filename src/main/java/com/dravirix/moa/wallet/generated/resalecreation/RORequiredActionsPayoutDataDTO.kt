/*
 * Payout-data state: decoding requires missing, while an absent URL becomes null.
 */
package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.Serializable

@Serializable
data class RORequiredActionsPayoutDataDTO(
    val missing: Boolean,
    val enterPayoutDataUrl: String? = null
)
