/*
 * Serves a wallet's tickets from the ticket repository and decides the repersonalization path for
 * a ticket. Event tickets are grouped by a grouping type and sorted in a fixed group order, then
 * by entrance, area, row and seat. The repersonalization calls pick either an in-app pass update
 * through the sync update repository or a web flow, depending on a flag on the pass. Before an
 * action, the pass is refreshed and then read again to check which actions are allowed. Failures
 * that are not SDKException become GeneralError.Unknown.
 */
package com.dravirix.moa.wallet.domain.ticket

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.common.mapToOptionalServiceResult
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.core.api.helper.QueryUtils
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.order.models.OrderPaymentState
import com.dravirix.moa.wallet.api.order.models.OrderTicketState
import com.dravirix.moa.wallet.api.order.models.OrderTicketType
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketGroup
import com.dravirix.moa.wallet.api.ticket.models.TicketGroupingType
import com.dravirix.moa.wallet.api.ticket.models.isResold
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationFee
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.RepersonalizationResponse
import com.dravirix.moa.wallet.api.ticket.models.repersonalization.TicketSelectionEvaluation
import com.dravirix.moa.wallet.domain.order.OrderRepository
import com.dravirix.moa.wallet.domain.syncupdate.SyncUpdateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Implementation of [TicketService]
 */
internal class TicketServiceImpl(
    private val ticketRepository: TicketRepository,
    private val orderRepository: OrderRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val syncUpdateRepository: SyncUpdateRepository,
    private val sdkConfigRepository: SDKConfigRepository,
) : TicketService {

    /**
     * The tag is the class's simple name, or an empty string when Kotlin cannot give one.
     */
    private val logger = Logger.withTag(this::class.simpleName ?: "")

    override fun watchTicketsForLiveEvent(tdlEventId: String): Flow<List<Ticket>> {
        // Built on watchTicketGroups, so tickets arrive in the same group order that
        // sortAndGroupTicketList produces.
        return TicketServiceImplWatchTicketsForLiveEventInlinedMapClosure(watchTicketGroups(tdlEventId))
    }

    override fun watchTicket(tdlTicketId: String, tdlEventId: String): Flow<Ticket> {
        // filterNotNull drops null emissions, so while the ticket is absent the flow stays silent
        // instead of emitting null.
        return ticketRepository.watchTicket(tdlTicketId, tdlEventId).filterNotNull()
    }

    override suspend fun getTicket(tdlTicketId: String, tdlEventId: String): Ticket? {
        // Returns null when the repository has no ticket for this id and event.
        return ticketRepository.getTicket(tdlTicketId, tdlEventId)
    }

    override suspend fun getTickets(tdlTicketIds: List<String>, tdlEventId: String): List<Ticket> {
        return ticketRepository.getTickets(tdlTicketIds, tdlEventId)
    }

    override fun watchTicketGroups(tdlEventId: String): Flow<List<TicketGroup>> {
        // Each emission of the repository flow is regrouped and resorted as a whole.
        return ticketRepository
            .watchTicketsForEvent(tdlEventId)
            .sortAndGroupTicketList()
    }

    override suspend fun getWebRepersonalisationUrl(ticket: Ticket): OptionalServiceResult<String> {
        // A Success holding null means no URL is offered. The checks below run in order, and the
        // first one that fails returns this value, so this method never returns an error.
        val noRepersonalisationUrl = OptionalServiceResult.Success<String>(null)
        val orderTicket = ticket.orderTicket ?: return noRepersonalisationUrl

        if (orderTicket.ticketType == OrderTicketType.PASS) return noRepersonalisationUrl
        // Only STANDARD order tickets continue; CANCELLED and SOLD ones stop here.
        if (orderTicket.ticketState != OrderTicketState.STANDARD) return noRepersonalisationUrl // No repersonalization for already cancelled or resold ticket

        if (orderTicket.personalizationData == null) return noRepersonalisationUrl

        // A missing remote config and a config with no repersonalize URL are treated the same way.
        val repersonalizationUrl = remoteConfigRepository.getRemoteConfig()?.repersonalizeUrl ?: return noRepersonalisationUrl

        // The server language is put into the URL's language parameter before the order is looked
        // up.
        val locationQueryUrl = QueryUtils.languageParamReplace(
            repersonalizationUrl,
            sdkConfigRepository.serverLanguage,
        )

        val order = orderRepository.findOrderById(orderTicket.orderId)
        // An order that is not found, or one whose payment state is null, is handled like a
        // cancelled payment.
        if (order?.paymentState == null || order.paymentState == OrderPaymentState.CANCELLED) {
            return noRepersonalisationUrl
        }

        return OptionalServiceResult.Success(locationQueryUrl)
    }

    override suspend fun getTicketSelectionEvaluation(tdlEventId: String): ServiceResult<TicketSelectionEvaluation> {
        // The result is Single for every event id.
        return ServiceResult.Success(TicketSelectionEvaluation.Single)
    }

    override suspend fun startRepersonalizationFlow(
        ticket: Ticket,
        personalizationData: PersonalizationData,
    ): ServiceResult<RepersonalizationResponse> {
        // A ticket with no pass fails at once, before any request is made.
        val pass = ticket.pass ?: return ServiceResult.Error(GeneralError.Unknown())

        // Only false leads to the in-app pass update. True goes to the web flow, as does anything
        // else the else branch catches. In the in-app path, a failure that is not an SDKException
        // becomes Unknown.
        return when (pass.useExternalRepersonalization) {
            false -> syncUpdateRepository
                .repersonalizePass(
                    passId = pass.id,
                    repersonalizationData = personalizationData,
                )
                .fold(
                    onSuccess = {
                        ServiceResult.Success(RepersonalizationResponse.PassRepersonalizationDone as RepersonalizationResponse)
                    },
                    onFailure = { ServiceResult.Error(it as? SDKException ?: GeneralError.Unknown()) },
                )
            else -> startWebRepersonalizationFlow(ticket, personalizationData)
        }
    }

    /**
     * Because the check is "== true", a ticket with no pass still goes on to request a fee.
     */
    override suspend fun requestRepersonalizationFee(
        tdlEventId: String,
        ticket: Ticket,
    ): OptionalServiceResult<RepersonalizationFee> {
        // No need to fetch a repersonalization fee if the pass indicates free repersonalization
        return if (ticket.pass?.repersonalizationIsFreeOfCharge == true) {
            // A pass that is free of charge gives Success(null) with no repository call.
            OptionalServiceResult.Success(null)
        } else {
            ticketRepository
                .requestRepersonalizationFee(tdlEventId)
                .fold(
                    onSuccess = { OptionalServiceResult.Success(it) },
                    onFailure = { OptionalServiceResult.Error(it as? SDKException ?: GeneralError.Unknown()) },
                )
        }
    }

    /**
     * The order of steps matters: refresh the pass, read the ticket again from the repository,
     * then check the action against the refreshed allowed actions.
     */
    override suspend fun prepareForActionOnTicket(
        ticket: Ticket,
        tdlEventId: String,
        action: TicketCTA,
    ): ServiceResult<Unit> {
        val passId = ticket.pass?.id
        if (passId == null) {
            return ServiceResult.Error(GeneralError.Unknown())
        }

        // The return inside onFailure leaves the whole method, so the ticket is not read again
        // after a failed update.
        syncUpdateRepository.updatePassForStateChange(passId)
            .onFailure { return ServiceResult.Error(it as? SDKException ?: GeneralError.Unknown()) }

        // The fresh copy from the repository is read because the ticket passed in still holds the
        // allowed actions from before the update.
        val allowedActionsUpdate = ticketRepository
            .getTicket(
                ticket.tdlTicketId,
                tdlEventId,
            )?.pass
            ?.allowedActions
        // A missing ticket, pass or action list makes the left side null, so the result is an
        // error.
        if (allowedActionsUpdate?.contains(action) == true) {
            return ServiceResult.Success(Unit)
        } else {
            return ServiceResult.Error(GeneralError.Unknown())
        }
    }

    private suspend fun startWebRepersonalizationFlow(
        ticket: Ticket,
        personalizationData: PersonalizationData,
    ): ServiceResult<RepersonalizationResponse> {
        // The pass id is needed for the web request; a ticket without a pass gets the same Unknown
        // error as in startRepersonalizationFlow.
        val passId = ticket.pass?.id
        if (passId == null) {
            return ServiceResult.Error(GeneralError.Unknown())
        }

        return ticketRepository
            .startWebRepersonalization(
                passId = passId,
                tdlTicketId = ticket.tdlTicketId,
                personalizationData = personalizationData,
            )
            .fold(
                onSuccess = { response ->
                    if (response != null) {
                        // A successful call that carries a null response is still reported as an
                        // Unknown error, at the next branch.
                        ServiceResult.Success(response)
                    } else {
                        ServiceResult.Error(GeneralError.Unknown())
                    }
                },
                onFailure = { ServiceResult.Error(it as? SDKException ?: GeneralError.Unknown()) },
            )
    }

    /**
     * Maps a wallet ticket flow into a sorted ticket group flow. See compareTicketGroups for
     * sorting by ticket group type and compareTicketDetails for sorting in the same group.
     *
     * @return flow of sorted ticket groups
     */
    private fun Flow<List<Ticket>>.sortAndGroupTicketList(): Flow<List<TicketGroup>> {
        // Smaller numbers sort first. For example, an active group (0) comes before a sold group
        // (2), and unknown (4) is always last.
        val orderPriority = hashMapOf(
            TicketGroupingType.active to 0,
            TicketGroupingType.transfered to 1,
            TicketGroupingType.sold to 2,
            TicketGroupingType.cancelled to 3,
            TicketGroupingType.unknown to 4,
        )
        // Built from the priority map above.
        val compareTicketGroups = TicketServiceImplSortAndGroupTicketListInlinedCompareByClosure(orderPriority)
        // The selectors are compared in order, and a later one is consulted only on a tie. For
        // example, two tickets with the same entrance and area are ordered by row, then seat.
        // compareBy sorts null values before non-null ones.
        val compareTicketDetails = compareBy<Ticket>(
            { ticket -> ticket.printData?.entrance },
            { ticket -> ticket.printData?.area },
            { ticket -> ticket.printData?.row },
            { ticket -> ticket.printData?.seat },
        )
        // The service itself is passed along with the source flow and both comparators.
        return TicketServiceImplSortAndGroupTicketListInlinedMapClosure(
            this,
            compareTicketGroups,
            this@TicketServiceImpl,
            compareTicketDetails,
        )
    }

    /**
     * Determines the [TicketGroupingType] of a ticket
     *
     * @return the grouping type, based on the pass if present, otherwise on the order ticket state
     */
    internal fun Ticket.getTicketGroupingType(): TicketGroupingType {
        // When a pass exists it alone decides the group, and the order ticket state is read only
        // for tickets without a pass.
        pass?.let { pass ->
            when {
                // The holder check comes before the purchaser check, so a user who is both holder
                // and purchaser is grouped by pass state.
                pass.isCurrentUserPassHolder -> {
                    return when (pass.state) {
                        PassState.ASSIGNED,
                        PassState.RESALE,
                        PassState.PENDING_CLAIM,
                        PassState.CANCELLATION,
                        PassState.ISSUING,
                        PassState.BLOCKED,
                        PassState.EXTERNAL_PERSONALIZATION,
                        -> TicketGroupingType.active

                        // Among cancelled passes, resold tickets go to sold and all others go to
                        // cancelled.
                        PassState.CANCELLED -> if (this.isResold()) TicketGroupingType.sold else TicketGroupingType.cancelled

                        PassState.UNKNOWN -> TicketGroupingType.unknown
                    }
                }

                pass.isCurrentUserPassPurchaser -> {
                    // The user bought the pass but does not hold it, so the ticket counts as
                    // transfered.
                    return TicketGroupingType.transfered
                }

                else -> {
                    return TicketGroupingType.unknown
                }
            }
        }

        // The branches cover every OrderTicketState plus null, so this when needs no else branch.
        return when (orderTicket?.ticketState) {
            OrderTicketState.STANDARD -> TicketGroupingType.active
            OrderTicketState.CANCELLED -> TicketGroupingType.cancelled
            OrderTicketState.SOLD -> TicketGroupingType.sold
            null -> TicketGroupingType.unknown
        }
    }
}
