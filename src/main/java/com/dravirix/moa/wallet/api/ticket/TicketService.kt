package com.dravirix.moa.wallet.api.ticket

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketGroup
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationFee
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationResponse
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.TicketSelectionEvaluation
import kotlinx.coroutines.flow.Flow

/**
 * Contract for reading and acting on tickets. Watch methods return flows that re-emit on change;
 * get methods return one snapshot. Fallible remote actions wrap their outcome in ServiceResult,
 * and lookups that may legitimately yield nothing use OptionalServiceResult, so callers must
 * handle both the failure and the absent case rather than relying on exceptions.
 */
interface TicketService {

    /**
     * This method is used to subscribe to changes on the list of tickets that are linked to a specific event.
     *
     * @param tdlEventId The id of the event.
     *
     * @return A flow of tickets that are linked to the specified event.
     */
    fun watchTicketsForLiveEvent(tdlEventId: String): Flow<List<Ticket>>

    /**
     * This method is used to subscribe to changes on a specific ticket, identified
     * by it's id and the id of the event it belongs to.
     *
     * @return A flow of a specific ticket of a specified event.
     */
    fun watchTicket(tdlTicketId: String, tdlEventId: String): Flow<Ticket?>

    /**
     * This method is used to find a ticket, identified by it's id and the id of the event it belongs to.
     *
     * @param tdlTicketId The id of the ticket.
     * @param tdlEventId The id of the event ticket belongs to.
     *
     * @return The ticket with the given ids, or null if there is none.
     */
    suspend fun getTicket(tdlTicketId: String, tdlEventId: String): Ticket?

    /**
     * This method is used to get all tickets with the given tdl ticket ids that belong to the given event.
     *
     * @param tdlTicketIds The ids of the tickets.
     * @param tdlEventId The id of the event the tickets belong to.
     *
     * @return A list of the found tickets.
     */
    suspend fun getTickets(tdlTicketIds: List<String>, tdlEventId: String): List<Ticket>

    /**
     * This method is used to subscribe to changes on the list of ticket groups of a specifc event.
     *
     * @param tdlEventId The id of the event.
     *
     * @return A flow of ticket groups of a specific event.
     */
    fun watchTicketGroups(tdlEventId: String): Flow<List<TicketGroup>>

    /**
     * This method is used to get the information if ticket can be selected and the reason this information is
     * provided.
     *
     * @param tdlEventId Id of the event of ticket selection is evaluated
     * @return ServiceResult consisting of the wrapped TicketSelectionEvaluation.
     */
    suspend fun getTicketSelectionEvaluation(tdlEventId: String): ServiceResult<TicketSelectionEvaluation>

    /**
     * This method is used to get repersonalisation/rename fee for an ticket.
     *
     * @param tdlEventId Id of the event of ticket
     * @param ticket Ticket where new repersonalisation-fee is needed
     * @return OptionalServiceResult consisting of RepersonalizationFee.
     */
    suspend fun requestRepersonalizationFee(tdlEventId: String, ticket: Ticket): OptionalServiceResult<RepersonalizationFee>

    /**
     * This method is used to start repersonalisation of ticket within the app.
     *
     * @param ticket instance of ticket given for repersonalisation
     * @param personalizationData instance of PersonalizationData with to be used data
     * @return ServiceResult consisting of the wrapped RepersonalizationResponse.
     */
    suspend fun startRepersonalizationFlow(
        ticket: Ticket,
        personalizationData: PersonalizationData
    ): ServiceResult<RepersonalizationResponse>

    /**
     * This method is used to get repersonalisation URL for web based repersonalisation.
     *
     * @param ticket instance of ticket given for repersonalisation
     * @return OptionalServiceResult consisting of the wrapped URL.
     */
    suspend fun getWebRepersonalisationUrl(ticket: Ticket): OptionalServiceResult<String>

    /**
     * This method is used to prepare a ticket for the given action.
     *
     * @param ticket The ticket.
     * @param tdlEventId The id of the event the ticket is associated with.
     * @param action The CTA that was clicked.
     *
     * @return The result of the operation.
     */
    suspend fun prepareForActionOnTicket(ticket: Ticket, tdlEventId: String, action: TicketCTA): ServiceResult<Unit>
}
