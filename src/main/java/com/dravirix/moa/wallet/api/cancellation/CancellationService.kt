package com.dravirix.moa.wallet.api.cancellation

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import kotlinx.coroutines.flow.Flow

/**
 * Contract for cancelling wallet tickets. Only the URL lookup suspends; the eligibility check runs
 * synchronously and the event check is observed as a flow.
 */
interface CancellationService {
    /**
     * Returns the cancellation URL for the given tickets.
     */
    suspend fun getCancellationURLForSelectedTickets(tickets: List<Ticket>): ServiceResult<String>

    /**
     * Emits whether cancellation is allowed for the event with the given [tdlEventId].
     */
    fun watchIsCancellationAllowedForEvent(tdlEventId: String): Flow<Boolean>

    /**
     * Returns `true` when the given ticket of the order [orderId] is eligible for cancellation.
     */
    fun isTicketEligibleForCancellation(
        ticket: Ticket,
        orderId: String?,
    ): Boolean
}
