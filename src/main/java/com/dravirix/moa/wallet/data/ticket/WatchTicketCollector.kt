package com.dravirix.moa.wallet.data.ticket

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted ticket entity to its domain model; a missing entity is passed on as null.
 */
class WatchTicketCollector(
  private val unsafeFlow: FlowCollector<Ticket?>,
  private val repository: TicketRepositoryImpl,
  private val tdlEventId: String
) : FlowCollector<TicketEntity?> {

  /**
   * Each emission is mapped and forwarded in turn; a null entity is forwarded as null without
   * calling the repository, so absence still reaches the collector.
   */
  override suspend fun emit(value: TicketEntity?) {
    unsafeFlow.emit(value?.let { with(repository) { it.transformTicketSQLToDomainModel(tdlEventId) } })
  }
}
