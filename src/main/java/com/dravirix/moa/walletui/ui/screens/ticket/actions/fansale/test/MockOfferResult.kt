/*
 * Builds a fake offer-creation result for the given pass ids. An empty list yields an error;
 * otherwise each id becomes a resale ticket in one shared summary with fixed prices and fees. The
 * request type picks whether that summary comes back as a prepare-stage summary or as a completed
 * offer.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.test

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.wallet.api.fansale.models.OfferCreationResult
import com.dravirix.moa.wallet.api.fansale.models.OfferSummary
import com.dravirix.moa.wallet.api.fansale.models.ResaleTicket
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days

internal fun buildMockOfferResult(
    passIds: List<String>,
    requestType: RequestType
): ServiceResult<OfferCreationResult> {
    // The summary is never built for an empty list, so callers get ServiceResult.Error with
    // GeneralError.Unknown.
    if (passIds.isEmpty()) {
        return ServiceResult.Error(
            GeneralError.Unknown()
        )
    }

    val startDate = Clock.System.now()
    // The offer window runs seven days from the moment of the call, so dates differ on every call.
    val endDate = startDate.plus(7.days)
    val serviceFee = 7.0
    // The net price plus the fee gives 93.0 + 7.0 = 100.0, the total placed in the summary.
    val netPrice = 93.0

    val offerSummary = OfferSummary(
        startDate,
        endDate,
        "EUR",
        100.0,
        serviceFee,
        passIds.map { passId ->
            ResaleTicket(
                passId,
                666.0,
                "Test Category",
                "Test Type",
                netPrice,
                serviceFee,
                false
            )
        },
        "fake-offer-id",
        netPrice,
        serviceFee
    )

    // This `when` has one branch per enum value, so a new RequestType value needs a branch here.
    return when(requestType) {
        RequestType.PREPARE -> ServiceResult.Success(
            OfferCreationResult.PrepareResult.ShowSummary(offerSummary)
        )
        RequestType.COMPLETE -> ServiceResult.Success(
            OfferCreationResult.CompleteResult.Success(offerSummary)
        )
    }
}
