/*
 * Decides which tickets may be cancelled and builds the cancellation form URL for a set of
 * tickets. Watching whether an event allows cancellation is passed straight to the live event
 * repository. The URL template comes from remote config, and its numbered placeholders are filled
 * with the joined pass ids and the server language.
 */
package com.dravirix.moa.wallet.domain.cancellation

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.cancellation.CancellationService
import com.dravirix.moa.wallet.api.pass.models.isCancellationAllowed
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.domain.liveevent.LiveEventRepository

class CancellationServiceImpl(
    private val liveEventRepository: LiveEventRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val sdkConfigRepository: SDKConfigRepository
) : CancellationService {

    override fun watchIsCancellationAllowedForEvent(tdlEventId: String) =
        liveEventRepository.watchCancellationAllowedForEvent(tdlEventId)

    override fun isTicketEligibleForCancellation(ticket: Ticket, orderId: String?): Boolean{
        // A ticket qualifies only if it has a pass that allows cancellation and carries an order
        // id.
        if (ticket.pass == null || ticket.pass?.isCancellationAllowed != true || ticket.pass?.orderId == null) {
            return false
        }

        // A null orderId accepts a pass from any order; otherwise the pass must belong to that
        // exact order.
        return if (orderId == null) {
            true
        } else {
            ticket.pass?.orderId == orderId
        }
    }

    override suspend fun getCancellationURLForSelectedTickets(tickets: List<Ticket>): ServiceResult<String> {
        val url = remoteConfigRepository.getCancellationFormURL()
            ?: return ServiceResult.Error(GeneralError.MissingConfiguration)

        // Tickets without a pass id are skipped, so ids a and b join to "a&passId=b".
        val passIds = tickets.mapNotNull { ticket: Ticket -> ticket.pass?.id?.let { it } }
            .joinToString(prefix = "", separator = "&passId=", postfix = "")
        if (passIds.isNotEmpty()) {
            // Placeholder {0} receives "&passId=a&passId=b" and {1} receives the server language.
            val formattedURL = url.simpleMessageFormat("&passId=$passIds", sdkConfigRepository.serverLanguage)
            return ServiceResult.Success(formattedURL)
        } else {
            // If no ticket has a pass id, the method returns an error built with its default
            // argument.
            return ServiceResult.Error()
        }
    }

    private fun String.simpleMessageFormat(vararg arguments: String): String {
        var format = this
        for (i in arguments.indices)
            // Each {i} is replaced, ignoring case, with the i-th argument; placeholders beyond the
            // argument count are left as they are.
            format = format.replace("{$i}", arguments[i], ignoreCase = true)
        return format
    }
}
