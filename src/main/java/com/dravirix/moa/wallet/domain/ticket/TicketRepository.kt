/*
 * Declares the ticket data access used by the ticket domain code: flows that stream tickets for an
 * event or a single ticket, one-shot suspend lookups, and repersonalization calls whose outcome is
 * wrapped in Result.
 */
package com.dravirix.moa.wallet.domain.ticket

import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationFee
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationResponse

import kotlinx.coroutines.flow.Flow

/**
 * Repository that provides access to [Ticket]s and their repersonalization.
 */
interface TicketRepository {
    fun watchTicketsForEvent(tdlEventId: String): Flow<List<Ticket>>
    /**
     * The element type is nullable, so collectors must handle a missing ticket.
     */
    fun watchTicket(tdlTicketId: String, tdlEventId: String): Flow<Ticket?>
    /**
     * Both ids are required; tickets are looked up within the given event.
     */
    suspend fun getTickets(tdlTicketIds: List<String>, tdlEventId: String): List<Ticket>
    /**
     * Nullable result, so callers must handle a missing ticket.
     */
    suspend fun getTicket(tdlTicketId: String, tdlEventId: String): Ticket?

    // personalization
    suspend fun startWebRepersonalization(
        passId: String,
        tdlTicketId: String,
        personalizationData: PersonalizationData,
    ): Result<RepersonalizationResponse>

    /**
     * Failure travels inside Result, and a successful Result may still hold null, so callers check
     * both.
     */
    suspend fun requestRepersonalizationFee(tdlEventId: String): Result<RepersonalizationFee?>
}
