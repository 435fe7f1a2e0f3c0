/*
 * Models the outcomes of the offer-creation steps as sealed types, so a when over PrepareResult,
 * CompleteResult or CustomerCompletion must cover every variant.
 */
package com.dravirix.moa.wallet.api.fansale.models

sealed interface OfferCreationResult {
    data class PayoutUrlResult(val url: String) : OfferCreationResult

    sealed interface PrepareResult : OfferCreationResult {
        data class ShowSummary(val summary: OfferSummary) : PrepareResult
        data class MissingUserData(val customerCompletionUrl: String, val closingUrl: String) : PrepareResult
        data class MissingPayoutData(val payoutDataUrl: String) : PrepareResult
    }

    sealed interface CompleteResult : OfferCreationResult {
        /**
         * Success is the only CompleteResult variant.
         */
        data class Success(val summary: OfferSummary) : CompleteResult
    }

    sealed interface CustomerCompletion : OfferCreationResult {
        data object CustomerOK: CustomerCompletion
        data object CustomerCancel: CustomerCompletion
    }
}
