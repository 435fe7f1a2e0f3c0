package com.dravirix.moa.wallet.generated.resalecreation

import kotlinx.serialization.Serializable

/**
 * Response to preparing the creation of a resale offer for a pass.
 */

@Serializable
public data class ROOfferCreatePassPrepareResponseDTO(
  val globalStatus: ROErrorCodeStatusDTO,
  val offerSummary: ROOfferSummaryDTO,
  val requiredActions: RORequiredActionsDTO,
  val paymentReference: ROPaymentReferenceDTO? = null,
)
