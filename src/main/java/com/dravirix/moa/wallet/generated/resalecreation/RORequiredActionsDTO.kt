/*
 * Holds three optional required-action entries for kotlinx serialization; each becomes null when
 * its key is absent.
 */
package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.Serializable

@Serializable
data class RORequiredActionsDTO(
    val payoutData: RORequiredActionsPayoutDataDTO? = null,
    val userData: RORequiredActionsUserDataDTO? = null,
    val acceptTerms: RORequiredActionsUserDataDTO? = null
)
