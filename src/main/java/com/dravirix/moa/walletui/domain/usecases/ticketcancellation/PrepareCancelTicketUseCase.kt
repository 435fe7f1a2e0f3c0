/*
 * Turns a selection of ticket ids for one event into a cancellation URL, or null. It loads those
 * tickets through the ticket service and hands them to the cancellation service. Only a successful
 * result's object is kept.
 */
package com.dravirix.moa.walletui.domain.usecases.ticketcancellation

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.cancellation.CancellationService
import com.dravirix.moa.wallet.api.ticket.TicketService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class PrepareCancelTicketUseCase(
  private val dispatcher: CoroutineContext = Dispatchers.IO,
  private val cancellationService: CancellationService,
  private val ticketService: TicketService,
) {

  public suspend fun call(selectedTicketIds: List<String>, tdlEventId: String): String? =
    withContext(dispatcher) {
      val tickets = ticketService.getTickets(selectedTicketIds, tdlEventId)

      // Only a successful lookup yields a cancellation URL; any other result maps to null.
      cancellationService
        .getCancellationURLForSelectedTickets(tickets)
        .let { if (it is ServiceResult.Success) it else null }
        ?.resultObject
    }
}
