/*
 * Declares the contract for reselling wallet tickets: creating an offer for a list of pass IDs,
 * getting payout and info URLs, and checking whether an event or ticket qualifies.
 * prepareOfferCreation yields a summary or a URL for missing data, inspectCloseUrlCustomerData
 * turns a back URL into OK or cancel, and completeOfferCreation yields the final summary.
 */
package com.dravirix.moa.wallet.api.fansale

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.fansale.models.OfferCreationResult
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import kotlinx.coroutines.flow.Flow

interface FanSaleService  {

    /**
     * A call with only passIds resolves to the overload below, because Kotlin prefers the
     * candidate that needs no default argument; this one is chosen only when backUrl is passed.
     */
    @Deprecated(message = "backUrl is not needed for completeOfferCreation, use completeOfferCreation(passIds: List<String>) instead")
    suspend fun completeOfferCreation(passIds: List<String>, backUrl: String? = null): ServiceResult<OfferCreationResult.CompleteResult>
    suspend fun prepareOfferCreation(passIds: List<String>, backUrl: String? = null): ServiceResult<OfferCreationResult.PrepareResult>
    suspend fun completeOfferCreation(passIds: List<String>): ServiceResult<OfferCreationResult.CompleteResult>
    suspend fun requestPayoutEditUrl(backUrl: String? = null): ServiceResult<OfferCreationResult.PayoutUrlResult>
    fun inspectCloseUrlCustomerData(backUrl: String): ServiceResult<OfferCreationResult.CustomerCompletion>

    suspend fun getFanSaleInfoUrl(): OptionalServiceResult<String>
    suspend fun getFanSaleURLForSelectedTickets(tickets: List<Ticket>): OptionalServiceResult<String>

    fun watchIsFanSaleAllowedForEvent(tdlEventId: String): Flow<Boolean>
    fun isTicketEligibleForFanSale(ticket: Ticket, orderId: String?): Boolean

    /**
     * Returns the status of a ticket as a wallet ticket info.
     */
    fun getFanSaleStatusData(ticket: Ticket): TicketInfoWrapper?
}
