/*
 * Converts resale-creation DTOs into fan sale API models. Date strings are parsed separately by
 * parseInstantOrError, so toOfferSummary receives instants and tickets that are already converted,
 * and maps only the optional payment reference itself.
 */
package com.dravirix.moa.wallet.data.fansale

import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.wallet.api.fansale.models.OfferSummary
import com.dravirix.moa.wallet.api.fansale.models.ResalePaymentReference
import com.dravirix.moa.wallet.api.fansale.models.ResalePaymentReferenceType
import com.dravirix.moa.wallet.api.fansale.models.ResaleTicket
import com.dravirix.moa.wallet.generated.resalecreation.ROOfferSummaryDTO
import com.dravirix.moa.wallet.generated.resalecreation.ROPaymentAccountTypeDTO
import com.dravirix.moa.wallet.generated.resalecreation.ROPaymentReferenceDTO
import com.dravirix.moa.wallet.generated.resalecreation.ROTicketDTO

import kotlin.time.Instant

internal fun parseInstantOrError(
    dateString: String,
): Result<Instant> =
    try {
        Result.success(Instant.parse(dateString))
    } catch (e: Exception) {
        // Every exception from parsing, whatever its type, becomes a
        // GeneralError.InstantParseError failure, so the original cause is not passed on.
        Result.failure(GeneralError.InstantParseError())
    }

internal fun ROTicketDTO.toResaleTicket(): ResaleTicket =
    ResaleTicket(
        passId = passId,
        sellingPrice = sellingPrice,
        categoryName = categoryName,
        ticketTypeName = ticketTypeName,
        sellerCreditNote = sellerCreditNote,
        sellerFeeMoneyValue = sellerFeeMoneyValue,
        generalAdmission = generalAdmission,
        seatId = seatId,
    )

/**
 * When paymentReference is left at its null default, the summary's payment reference is null as
 * well.
 */
internal fun ROOfferSummaryDTO.toOfferSummary(
    startDate: Instant,
    endDate: Instant,
    resaleTickets: List<ResaleTicket>,
    paymentReference: ROPaymentReferenceDTO? = null,
): OfferSummary =
    OfferSummary(
        startDate = startDate,
        endDate = endDate,
        currency = currency,
        totalPrice = totalPrice,
        serviceFeePercentage = serviceFeePercentage,
        tickets = resaleTickets,
        id = id,
        sellerCreditNoteSum = sellerCreditNoteSum,
        sellerFeeSum = sellerFeeSum,
        paymentReference = paymentReference?.toApiModel(),
    )

private fun ROPaymentReferenceDTO.toApiModel(): ResalePaymentReference =
    ResalePaymentReference(
        accountNumber = accountNumber,
        type = when (type) {
            // This when covers both DTO account types with no else branch, so a new entry in the
            // DTO enum stops compiling until it is mapped here.
            ROPaymentAccountTypeDTO.CREDIT_CARD -> ResalePaymentReferenceType.CREDIT_CARD
            ROPaymentAccountTypeDTO.BANK_ACCOUNT -> ResalePaymentReferenceType.BANK_ACCOUNT
        },
    )
