package com.dravirix.moa.walletui.domain.usecases.fansale

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.walletui.domain.WalletUIConfigProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Use case for preparing the FanSale link for selected tickets and a given event ID.
 *
 * This use case retrieves the FanSale URL for the provided ticket IDs and event ID, then appends a redirect URL.
 *
 * @property walletUIConfigProvider [WalletUIConfigProvider] that provides the application scheme.
 * @property fanSaleService Service used to fetch the FanSale URL for selected tickets.
 * @property ticketService Service used to fetch tickets based on provided IDs and event ID.
 * @property dispatcher Coroutine dispatcher used for running operations (default is [Dispatchers.IO]).
 */
class PrepareFanSaleLinkUseCase(
    private val dispatcher: CoroutineContext = Dispatchers.IO,
    private val walletUIConfigProvider: WalletUIConfigProvider,
    private val fanSaleService: FanSaleService,
    private val ticketService: TicketService,
) {
    /**
     * Prepares the FanSale link for selected tickets.
     *
     * This function fetches the tickets using [ticketService], retrieves the FanSale URL using [fanSaleService],
     * and appends a return URL to redirect back to the app.
     *
     * @param selectedTicketIds List of ticket IDs selected by the user.
     * @param tdlEventId The event ID for which the ticket data is fetched.
     * @return The prepared FanSale link with a redirect URL, or null if the FanSale URL could not be retrieved.
     */
    suspend fun call(
        selectedTicketIds: List<String>,
        tdlEventId: String,
    ): String? =
        withContext(dispatcher) {
            // Runs on the injected dispatcher, IO unless overridden, since both service calls may
            // block.
            val tickets = ticketService.getTickets(selectedTicketIds, tdlEventId)
            // Any non-success result, including a null URL, makes the whole call return null.
            val fanSaleUrl = fanSaleService.getFanSaleURLForSelectedTickets(tickets)

            (fanSaleUrl as? OptionalServiceResult.Success)?.resultObject?.let {
                "$it&returnToUrl=${walletUIConfigProvider.appScheme}.closebrowser://returnUrl"
            }
        }
}
