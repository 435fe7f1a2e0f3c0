/*
 * Serializable holder for one required enterPayoutDataUrl string, read and written by
 * kotlinx.serialization.
 */
package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.Serializable

@Serializable
data class ROEditPaymentReferenceResponseDTO (

    val enterPayoutDataUrl : String,

)
