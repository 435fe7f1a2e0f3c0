/*
 * Declares the resale offer calls: a prepare step and a completion step, both for a list of pass
 * ids, and a request for a payout data URL. The prepare and payout calls take a backURL, while
 * create does not.
 */
package com.dravirix.moa.wallet.data.common.network

import com.dravirix.moa.wallet.generated.resalecreation.ROEditPaymentReferenceResponseDTO
import com.dravirix.moa.wallet.generated.resalecreation.ROOfferCreatePassCompleteResponseDTO
import com.dravirix.moa.wallet.generated.resalecreation.ROOfferCreatePassPrepareResponseDTO

interface ResaleOfferAPI {

    suspend fun prepareResaleOffer(
        passIds: List<String>,
        backURL:String,
    ): Result<ROOfferCreatePassPrepareResponseDTO>
    suspend fun requestPayoutDataUrl(
        backURL: String
    ):Result<ROEditPaymentReferenceResponseDTO>
    suspend fun createResaleOffer(passIds:List<String>):Result<ROOfferCreatePassCompleteResponseDTO>

}
