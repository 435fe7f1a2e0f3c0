package com.dravirix.moa.wallet.domain.fansale

import com.dravirix.moa.wallet.api.fansale.models.OfferCreationResult

interface FanSaleRepository {
    /**
     * Prepares an offer to sell the given passes.
     *
     * @param passIdList ids of the passes to offer for sale
     * @param backUrl url to return to
     *
     * @return the result of preparing the offer
     */
    suspend fun prepareOffer(
        passIdList: List<String>,
        backUrl: String
    ): Result<OfferCreationResult.PrepareResult>

    /**
     * Completes the offer for the given passes.
     *
     * @param passIdList ids of the offered passes
     *
     * @return the result of completing the offer
     */
    suspend fun completeOffer(passIdList: List<String>): Result<OfferCreationResult.CompleteResult>

    /**
     * Requests the url to edit the payout data.
     *
     * @param backUrl url to return to
     */
    suspend fun requestPayoutEditUrl(
        backUrl: String
    ): Result<OfferCreationResult.PayoutUrlResult>
}
