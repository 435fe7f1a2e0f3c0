/*
 * Each collection of this flow collects the upstream list flow through a
 * WatchTicketsForEventCollector, which maps every emitted list with the repository and the stored
 * event id.
 */
package com.dravirix.moa.wallet.data.ticket

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of an event's ticket entities mapped to domain models.
 */
class TicketRepositoryImplWatchTicketsForEventInlinedMapClosure(
  private val unsafeTransformFlow: Flow<List<TicketEntity>>,
  private val repository: TicketRepositoryImpl,
  private val tdlEventId: String,
) : Flow<List<Ticket>> {

  /**
   * The upstream is collected only when this is called, and each call subscribes anew.
   */
  override suspend fun collect(collector: FlowCollector<List<Ticket>>) {
    unsafeTransformFlow.collect(
      WatchTicketsForEventCollector(collector, repository, tdlEventId)
    )
  }
}
