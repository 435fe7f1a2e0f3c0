/*
 * Serializable holder for one required backUrl string; decoding fails when that field is absent.
 */
package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.Serializable

@Serializable
data class ROEditPaymentReferenceRequestDTO (

    val backUrl: String,

)
