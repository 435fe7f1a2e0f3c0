/*
 * Each collection of this flow collects the upstream entity flow through a WatchTicketCollector,
 * which maps every entity with the repository and the stored event id.
 */
package com.dravirix.moa.wallet.data.ticket

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of a single ticket entity mapped to its domain model.
 */
class TicketRepositoryImplWatchTicketInlinedMapClosure(
  private val unsafeTransformFlow: Flow<TicketEntity?>,
  private val repository: TicketRepositoryImpl,
  private val tdlEventId: String,
) : Flow<Ticket?> {

  /**
   * The upstream is collected only when this is called, and a separate upstream collection starts
   * on every call.
   */
  override suspend fun collect(collector: FlowCollector<Ticket?>) {
    unsafeTransformFlow.collect(
      WatchTicketCollector(collector, repository, tdlEventId)
    )
  }
}
