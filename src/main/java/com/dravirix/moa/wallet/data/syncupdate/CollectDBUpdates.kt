/*
 * Merges the pass summary and order results fetched remotely with the locally stored events, and
 * turns them into per-event database upserts and deletes plus last-modified records.
 * mapRemoteDataToDBUpdate first checks whether either source is usable. It then calls
 * prepareCollecting, which groups order tickets by event id into foldedOrders and gathers every
 * event id from local, order and pass data. For each of those ids, collectUpdatesPerEvent builds
 * either a creation entry or a diff against the stored event. foldedOrders and collectedEventIds
 * are mutable state, so they must be filled before any per-event collection runs.
 */
package com.dravirix.moa.wallet.data.syncupdate

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.data.common.network.api.ApiResult
import com.dravirix.moa.wallet.data.common.persistence.db.local.UpdateModifierApiTypes
import com.dravirix.moa.wallet.data.common.persistence.db.local.UpdateModifierToDB
import com.dravirix.moa.wallet.data.common.persistence.entitiy.EventWithTicketsEntity
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity
import com.dravirix.moa.wallet.data.common.persistence.mappings.checkReconciliationSuccess
import com.dravirix.moa.wallet.data.syncupdate.models.ConcreteTicketUpdate
import com.dravirix.moa.wallet.data.syncupdate.models.EventEntryUpsert
import com.dravirix.moa.wallet.data.syncupdate.models.NewTicketUpdateDataToDB
import com.dravirix.moa.wallet.data.syncupdate.models.OrderTicketDelete
import com.dravirix.moa.wallet.data.syncupdate.models.OrderTicketUpsert
import com.dravirix.moa.wallet.data.syncupdate.models.PassTicketDelete
import com.dravirix.moa.wallet.data.syncupdate.models.PassTicketUpsert
import com.dravirix.moa.wallet.data.syncupdate.models.TicketEntryUpsert
import com.dravirix.moa.wallet.data.syncupdate.models.TransformOrderTicketToEventTicket
import com.dravirix.moa.wallet.generated.orderticket.OTV1Order
import com.dravirix.moa.wallet.generated.pass.PSPassDTO
import com.dravirix.moa.wallet.generated.pass.PSPassesSummaryDTO

import kotlin.time.Clock

/**
 * A Result failure on either remote call marks that source as ignored, and a non-null lastModified
 * value for either source makes the whole run a delta request.
 */
class CollectDBUpdates(
    passRemoteResult: Result<ApiResult<PSPassesSummaryDTO>?>,
    private val orderRemoteResult: Result<ApiResult<List<OTV1Order>>?>,
    passIsConfigured : Boolean,
    private val orderIsConfigured : Boolean,
    private val localContent : List<EventWithTicketsEntity>,
    lastModifiedPass : String?,
    lastModifiedOrder : String?,
    private val isEventRequest : Boolean,
    private val filterTdlEventId: String? = null,
    private val clock: Clock = Clock.System,
    private val passApi: String,
    private val orderApi: String,
){
    private val logger = Logger.withTag(CollectDBUpdates::class.simpleName.orEmpty())

    /**
     * A source is ignored when it is not configured or its call failed; a successful call that
     * carries a null ApiResult is not ignored, but passResult is then null.
     */
    private val ignorePass = !passIsConfigured || (passIsConfigured && passRemoteResult.isFailure)
    private val ignoreOrder = !orderIsConfigured || (orderIsConfigured && orderRemoteResult.isFailure)

    private val passResult = passRemoteResult.getOrNull()
    private val orderResult = orderRemoteResult.getOrNull()

    /**
     * In a delta request, an order ticket that is missing from the response never produces an
     * OrderTicketDelete.
     */
    private val isDeltaRequest =lastModifiedPass != null || lastModifiedOrder != null

    /**
     * Pass ids the summary still assigns to the user; a stored pass whose id is in this list is
     * not deleted, even when its ticket is absent from the passes list.
     */
    private val alloctedPassesForUser = passResult?.result?.passIds

    private var collectedEventIds : List<String> = emptyList()

    /**
     * Returns null when both sources are ignored or both results are null. The loading timestamp
     * is flagged only for non-event requests with at least one usable source. Blocked passes are
     * forwarded only when orders are configured.
     */
    fun mapRemoteDataToDBUpdate() : NewTicketUpdateDataToDB? {
        // Case: Pass & Order not configured OR both failed.
        if( (ignoreOrder && ignorePass) || (passResult == null && orderResult == null)) {
            return null
        }

        // Must run before the mapping below, because collectUpdatesPerEvent reads foldedOrders.
        prepareCollecting()

        return NewTicketUpdateDataToDB(
            mappings = collectedEventIds.mapNotNull { tdlEventId ->
                collectUpdatesPerEvent(tdlEventId = tdlEventId)
            },
            shouldUpdateLoadingTimestamp = !isEventRequest && (!ignoreOrder || !ignorePass),
            updatedLastModifier = getUpdateModifier(),
            orderResult = orderResult?.result,
            tdlEventId = filterTdlEventId,
            blockedPass = if(orderIsConfigured) passResult?.result?.blockedPasses else null
        )
    }

    private fun prepareCollecting() {
        fetchAndFoldOrderTicket()
        // Distinct keeps the first occurrence, so local ids come first; for example local [A],
        // orders {B}, passes [A, C] gives [A, B, C].
        val local = localContent.map { it.event.tdlEventId }
        val foldedOrderKeys = foldedOrders?.keys?.toList() ?: emptyList()
        val apiPasses = passResult?.result?.passes?.map { it.tdlEventId }?: emptyList()
        collectedEventIds = (local + foldedOrderKeys + apiPasses).distinct()
    }

    private fun getUpdateModifier() : List<UpdateModifierToDB>? {
        // Event requests never write modifiers, so this returns null rather than an empty list.
        if(isEventRequest) return null

        // Both modifier entries share this single fullLoadTimeStamp.
        val dbTimeModifier = clock.now().toEpochMilliseconds()
        val arr = mutableListOf<UpdateModifierToDB>()

        // True when orders are configured but their call failed while the pass summary reports
        // blocked passes; in that case no pass modifier is written.
        val blockLogicWrapper =
            orderIsConfigured &&
                    orderRemoteResult.isFailure &&
                    !passResult?.result?.blockedPasses.isNullOrEmpty()

        // Save PassModifiedValue if it is not null
        if(!ignorePass) {
            if (passResult?.modifiedValue != null && !blockLogicWrapper) {
                arr += UpdateModifierToDB(
                    api = UpdateModifierApiTypes.PASS,
                    timestamp = passResult.modifiedValue,
                    fullLoadTimeStamp = dbTimeModifier,
                    apiVersion = passApi
                )
            }
        }

        // If order api is not ignored & Order responded without API failure & modifierValue is not null then Save the modifier
        if(!ignoreOrder) {
            if (orderResult?.modifiedValue != null) {
                arr += UpdateModifierToDB(
                    api = UpdateModifierApiTypes.ORDER,
                    timestamp = orderResult.modifiedValue,
                    fullLoadTimeStamp = dbTimeModifier,
                    apiVersion = orderApi
                )
            }
        }
        // Empty, not null, when no usable source has a modifiedValue.
        return arr
    }

    /**
     * An event with no stored row becomes a full creation; a stored event is diffed and may yield
     * null, which mapNotNull then drops.
     */
    private fun collectUpdatesPerEvent(tdlEventId: String) : EventEntryUpsert? {
        val apiPasses = passResult?.result?.passes?.filter { it.tdlEventId == tdlEventId }
        val apiTickets = foldedOrders?.get(tdlEventId)
        val localTicket : EventWithTicketsEntity? = localContent.firstOrNull { it.event.tdlEventId == tdlEventId }
        return if(localTicket == null)
            createEventEntry(
                tdlEventId = tdlEventId,
                apiPasses = apiPasses,
                apiOrderTickets = apiTickets
            )
        else
            updateEventEntry(
                tdlEventId = tdlEventId,
                apiPasses = apiPasses,
                apiOrderTickets = apiTickets,
                localTicket = localTicket
            )
    }


    /**
     * Every remote ticket of the event is written, with all matching passes and order tickets per
     * ticket and pass upserts listed first. reconciliationSuccess is null because there is no
     * stored pass to compare with. Example: order tickets 1 and 2 plus a pass for 2 give ticket 1
     * one order upsert, and ticket 2 one pass upsert followed by one order upsert.
     */
    private fun createEventEntry(tdlEventId : String,
                                 apiPasses : List<PSPassDTO>?,
                                 apiOrderTickets: List<TransformOrderTicketToEventTicket>?): EventEntryUpsert {
        // Order ticket ids are converted with toString so they can match the string ids of passes.
        val allTicketIds =
            ((apiOrderTickets?.map { it.ticket.tdlTicketId.toString() }
                ?: emptyList()) + (apiPasses?.map { it.tdlTicketId }
                ?: emptyList())).distinct()

        return EventEntryUpsert(
            tdlEventId = tdlEventId,
            ticketList = allTicketIds.map { ticketId: String ->
                val filteredPasses = apiPasses?.filter { it.tdlTicketId == ticketId } ?: emptyList()
                val filteredOrderTickets = apiOrderTickets?.filter { it.ticket.tdlTicketId.toString() == ticketId } ?: emptyList()

                TicketEntryUpsert(
                    tdlEventId = tdlEventId,
                    tdlTicketId = ticketId,
                    updateList =
                        filteredPasses.map { passResponse -> PassTicketUpsert(
                            tdlEventId = tdlEventId,
                            tdlTicketId = ticketId,
                            passTicket = passResponse,
                            reconciliationSuccess = null
                        )} + filteredOrderTickets.map { orderResponse -> OrderTicketUpsert(
                            tdlEventId = tdlEventId,
                            tdlTicketId = ticketId,
                            orderTicket = orderResponse.ticket,
                            orderNo = orderResponse.orderNo
                        )}
                )
            }
        )
    }

    /**
     * Local ticket ids are included so that removals can be detected. Unlike createEventEntry,
     * only the first matching order ticket and the first matching pass are used per ticket.
     * Returns null when no ticket changed.
     */
    private fun updateEventEntry(tdlEventId : String,
                                 apiPasses: List<PSPassDTO>?,
                                 apiOrderTickets: List<TransformOrderTicketToEventTicket>?,
                                 localTicket : EventWithTicketsEntity?) : EventEntryUpsert? {
        val allTicketIds =
        ((apiOrderTickets?.map { it.ticket.tdlTicketId.toString() } ?: emptyList()) + (apiPasses?.map { it.tdlTicketId } ?: emptyList()) + (localTicket?.ticketEntities?.map { it.tdlTicketId } ?: emptyList())).distinct()

        val changes: List<TicketEntryUpsert> = buildList {
            for (ticketId in allTicketIds) {
                // Matches on both the ticket id and the event id.
                val ticketEntity: TicketEntity? = localTicket?.ticketEntities
                    ?.firstOrNull { it.tdlTicketId == ticketId && it.tdlEventId == tdlEventId }
                val changes: List<ConcreteTicketUpdate> = buildList {
                    val tmpFilterPass = apiPasses?.filter { it.tdlTicketId == ticketId }
                    val tmpFilterTicket = apiOrderTickets?.filter { it.ticket.tdlTicketId.toString() == ticketId }
                    val isTicketInOrderResponse = !tmpFilterTicket.isNullOrEmpty()

                    // Within a ticket, the order upsert is added before the pass upsert.
                    tmpFilterTicket?.firstOrNull()?.let { orderTicket ->
                        add(
                            OrderTicketUpsert(
                                tdlEventId = tdlEventId,
                                tdlTicketId = ticketId,
                                orderTicket = orderTicket.ticket,
                                orderNo = orderTicket.orderNo
                            )
                        )
                    }

                    // Reconciliation compares the incoming pass with the stored pass entity, which
                    // is null for a ticket that exists only remotely.
                    tmpFilterPass?.firstOrNull()?.let { passTicket ->
                        add(
                            PassTicketUpsert(
                                tdlEventId = tdlEventId,
                                tdlTicketId = ticketId,
                                passTicket = passTicket,
                                reconciliationSuccess = passTicket.checkReconciliationSuccess(storedPass = ticketEntity?.passEntity)
                            )
                        )
                    }

                    if (ticketEntity != null) {
                        // An order-ticket exists and was removed from a full (non-delta) order response
                        if (orderResult?.result != null && !isTicketInOrderResponse && !ignoreOrder && !isDeltaRequest &&
                            ticketEntity.orderTicketEntity != null
                        ) {
                            // Reached only for a full order response that is present and not
                            // ignored, when this ticket is absent from it and a stored order
                            // ticket exists.
                            add(
                                OrderTicketDelete(
                                    tdlEventId = tdlEventId,
                                    tdlTicketId = ticketId
                                )
                            )
                        }

                        // A pass-ticket exists and was removed from this pass response
                        if (apiPasses != null && tmpFilterPass.isNullOrEmpty() && !ignorePass) {
                            // apiPasses being non-null is required, so a missing pass result never
                            // deletes passes. Example: stored p_passId "x" with passIds ["x"] is
                            // kept; with passIds ["y"] or a null list it is deleted.
                            val passInStorageId = ticketEntity.passEntity?.p_passId
                            if (passInStorageId != null &&
                                (alloctedPassesForUser == null || !alloctedPassesForUser.contains(passInStorageId))
                            ) {
                                add(
                                    PassTicketDelete(
                                        tdlEventId = tdlEventId,
                                        tdlTicketId = ticketId
                                    )
                                )
                            }
                        }
                    }
                }

                // Tickets with no upsert or delete are left out entirely.
                if (changes.isNotEmpty()) {
                    add(
                        TicketEntryUpsert(
                            tdlEventId = tdlEventId,
                            tdlTicketId = ticketId,
                            updateList = changes
                        )
                    )
                }
            }
        }

        // Returning null lets an unchanged event drop out of the mappings.
        return if (changes.isEmpty()) null else {
            EventEntryUpsert(
                tdlEventId = tdlEventId,
                ticketList = changes
            )
        }
    }

    /**
     * Stays null when the order result is absent or empty; readers then treat every event as
     * having no order tickets.
     */
    private var foldedOrders : Map<String, List<TransformOrderTicketToEventTicket>>? = null

    private fun fetchAndFoldOrderTicket() {
        // An empty or null order list leaves foldedOrders null rather than an empty map.
        if((orderResult?.result?.size ?: 0) > 0) {
            val tmpList = mutableListOf<TransformOrderTicketToEventTicket>()
            orderResult?.result?.forEach { order ->
                order.tickets.forEach { ticket ->
                    tmpList.add(
                        TransformOrderTicketToEventTicket(
                            orderNo = order.orderNumber.toString(),
                            tdlEventId = ticket.tdlEventId.toString(),
                            ticket = ticket
                        )
                    )
                }
            }
            // Keyed by each ticket's own event id, not by the order, so a single order can add
            // tickets to several events.
            foldedOrders = tmpList.groupBy { it.tdlEventId }
        }
    }
}
