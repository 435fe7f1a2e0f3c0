/*
 * Serializable completion result where the status and offer summary are required, and the payment
 * reference is null when absent.
 */
package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.Serializable

@Serializable
data class ROOfferCreatePassCompleteResponseDTO(
    val globalStatus: ROErrorCodeStatusDTO,
    val offerSummary: ROOfferSummaryDTO,
    val paymentReference: ROPaymentReferenceDTO? = null
)
