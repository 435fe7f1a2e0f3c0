/*
 * Receives entity lists from the upstream flow and emits each list converted to domain tickets.
 */
package com.dravirix.moa.wallet.data.ticket

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of ticket entities to domain models.
 */
class WatchTicketsForEventCollector(
  private val unsafeFlow: FlowCollector<List<Ticket>>,
  private val repository: TicketRepositoryImpl,
  private val tdlEventId: String
) : FlowCollector<List<TicketEntity>> {

  /**
   * An empty entity list is still mapped and emitted, so downstream sees every upstream emission.
   */
  override suspend fun emit(value: List<TicketEntity>) {
    // The conversion runs as an extension in the repository's scope, using the event id fixed at
    // construction.
    unsafeFlow.emit(with(repository) { value.transformTicketListToDomainModel(tdlEventId) })
  }
}
