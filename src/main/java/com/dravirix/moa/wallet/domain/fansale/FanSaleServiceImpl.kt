/*
 * Builds fan-resale links and answers resale questions for wallet tickets, each of which may carry
 * a pass, an order ticket, or neither. Link building goes through createFansaleLink, with an
 * access token added only when the SDK feature flag asks for one. The eligibility checks and the
 * link builder load the matching orders through findOrdersForTickets and judge each ticket against
 * them. Offer creation and payout calls are handed straight to the fan-sale repository, and their
 * outcomes are mapped to service results.
 */
package com.dravirix.moa.wallet.domain.fansale

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.common.mapToServiceResult
import com.dravirix.moa.core.api.error.DataError
import com.dravirix.moa.core.api.error.GeneralError
import com.dravirix.moa.core.api.helper.QueryUtils
import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.core.api.lifecycle.feature.SDKFeature
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.fansale.models.OfferCreationResult
import com.dravirix.moa.wallet.api.order.models.Order
import com.dravirix.moa.wallet.api.order.models.OrderPaymentState
import com.dravirix.moa.wallet.api.order.models.OrderTicketState
import com.dravirix.moa.wallet.api.order.models.OrderTicketType
import com.dravirix.moa.wallet.api.order.models.ResaleStatus
import com.dravirix.moa.wallet.api.order.models.isResaleAllowed
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.isResaleAllowed
import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoElement
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import com.dravirix.moa.wallet.domain.order.OrderRepository
import com.dravirix.moa.wallet.domain.ticket.TicketRepository
import kotlin.math.abs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

internal class FanSaleServiceImpl(
    private val ticketRepository: TicketRepository,
    internal val orderRepository: OrderRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    private val fanSaleRepository: FanSaleRepository,
) : FanSaleService {

    /**
     * An empty selection is a success with no URL, not an error.
     */
    override suspend fun getFanSaleURLForSelectedTickets(tickets: List<Ticket>): OptionalServiceResult<String> {
        if (tickets.isEmpty()) {
            return OptionalServiceResult.Success(null)
        }
        // With the access-token feature on, the call fails with NoAccessToken in three cases:
        // there is no OAuth delegate, it returns no authorization info, or that info has no token.
        return if (sdkConfigRepository.hasFeature(SDKFeature.ENTER_FANSALE_WITH_ACCESS_TOKEN)) {
            val delegate = sdkConfigRepository.delegateProvider?.oAuthDelegate
                ?: return OptionalServiceResult.Error(GeneralError.NoAccessToken())
            val authorizationInfo = delegate.fetchAuthorizationInfo()
            val accessToken = authorizationInfo?.let {
                it.accessToken
                    ?: return OptionalServiceResult.Error(GeneralError.NoAccessToken())
            } ?: return OptionalServiceResult.Error(GeneralError.NoAccessToken())

            createFansaleLink(tickets, accessToken)
        } else {
            createFansaleLink(tickets, null)
        }
    }

    /**
     * Orders are reloaded on every emission of the ticket list. The lambda always yields a
     * Boolean, so no emission is dropped.
     */
    override fun watchIsFanSaleAllowedForEvent(tdlEventId: String): Flow<Boolean> =
        ticketRepository.watchTicketsForEvent(tdlEventId).mapNotNull { ticketList ->
            val orderList = findOrdersForTickets(ticketList)
            // An empty ticket list emits false.
            ticketList.any { checkIfResaleAllowedFor(it, orderList) }
        }

    /**
     * If a pass is present, only the pass rule decides. Otherwise the order ticket rule decides.
     * With neither, the last fallback compares against a null pass order id, so it is true only
     * when orderId is null: orderId "A" gives false, and null gives true.
     */
    override fun isTicketEligibleForFanSale(
        ticket: Ticket,
        orderId: String?,
    ): Boolean = ticket.pass?.let { pass ->
        pass.isResaleAllowed && pass.orderId != null && (orderId == null || orderId == ticket.pass?.orderId)
    } ?: ticket.orderTicket?.let { orderTicket ->
        orderTicket.isResaleAllowed() && orderTicket.orderId != null && (orderId == null || orderId == ticket.orderTicket?.orderId)
    } ?: (orderId == null || orderId == ticket.pass?.orderId)

    override fun getFanSaleStatusData(ticket: Ticket): TicketInfoWrapper? {
        val fansaleStatusData = mutableListOf<TicketInfoElement>()

        // A pass in RESALE state returns at once with the yellow waiting entry, and the order
        // ticket's resale status is never read.
        if (ticket.pass != null && ticket.pass?.state == PassState.RESALE) {
            fansaleStatusData.add(TicketInfoElement(
                title = TextResourceEnum.ticket_fansale_status,
                textRes = TextResourceEnum.ticket_fansale_info_waiting,
                highlightState = InfoHighlightEnum.YELLOW))
            return TicketInfoWrapper(TextResourceEnum.ticket_fansale_title, fansaleStatusData)
        }

        if (ticket.orderTicket?.resaleStatus != null) {
            val resaleStatus = ticket.orderTicket?.resaleStatus
            // ON_RESALE maps to yellow waiting and RESOLD to green sold. Any other status leaves
            // the list empty, so the method returns null.
            when (resaleStatus) {
                ResaleStatus.ON_RESALE -> {
                    fansaleStatusData.add(TicketInfoElement(
                        title = TextResourceEnum.ticket_fansale_status,
                        textRes = TextResourceEnum.ticket_fansale_info_waiting,
                        highlightState = InfoHighlightEnum.YELLOW
                    ))
                }
                ResaleStatus.RESOLD -> {
                    fansaleStatusData.add(TicketInfoElement(
                        title = TextResourceEnum.ticket_fansale_status,
                        textRes = TextResourceEnum.ticket_fansale_info_sold,
                        highlightState = InfoHighlightEnum.GREEN))
                }
                else -> {}
            }
        }

        return if (fansaleStatusData.isNotEmpty()) {
            TicketInfoWrapper(TextResourceEnum.ticket_fansale_title, fansaleStatusData)
        } else {
            null
        }
    }

    override suspend fun getFanSaleInfoUrl(): OptionalServiceResult<String> {
        // A missing or blank base URL gives MissingConfiguration, not an empty success.
        val fanSaleInfoURL = remoteConfigRepository.getRemoteConfig()?.fansaleBaseUrl?.takeIf {
            it.isNotBlank()
        } ?: return OptionalServiceResult.Error(GeneralError.MissingConfiguration)

        // Both "language" and "lang" are passed along with the server language, so the returned
        // URL carries the SDK's language setting.
        val urlWithLanguageParam = QueryUtils.addOrReplaceParam(
            fanSaleInfoURL,
            "language",
            "lang",
            sdkConfigRepository.serverLanguage)

        return OptionalServiceResult.Success(urlWithLanguageParam)
    }

    /**
     * A null backUrl is sent to the repository as an empty string.
     */
    override suspend fun prepareOfferCreation(
        passIds: List<String>,
        backUrl: String?,
    ): ServiceResult<OfferCreationResult.PrepareResult> = fanSaleRepository.prepareOffer(
        passIds,
        backUrl ?: ""
    ).mapToServiceResult()

    /**
     * This overload ignores backUrl and makes the same repository call as the single-argument
     * version.
     */
    @Deprecated("backUrl is not needed for completeOfferCreation, use completeOfferCreation(passIds: List<String>) instead")
    override suspend fun completeOfferCreation(
        passIds: List<String>,
        backUrl: String?,
    ): ServiceResult<OfferCreationResult.CompleteResult> = fanSaleRepository.completeOffer(passIds).mapToServiceResult()

    override suspend fun completeOfferCreation(
        passIds: List<String>,
    ): ServiceResult<OfferCreationResult.CompleteResult> = fanSaleRepository.completeOffer(passIds).mapToServiceResult()

    override suspend fun requestPayoutEditUrl(backUrl: String?): ServiceResult<OfferCreationResult.PayoutUrlResult> =
        fanSaleRepository.requestPayoutEditUrl(backUrl ?: "").mapToServiceResult()

    override fun inspectCloseUrlCustomerData(backUrl: String): ServiceResult<OfferCreationResult.CustomerCompletion> {
        val errorCode = QueryUtils.getQueryParamValueFromUrl(backUrl, "errorCode")
        val aborted = QueryUtils.getQueryParamValueFromUrl(backUrl, "aborted")
        // Abort is checked before errorCode, so a URL with aborted=true and an errorCode still
        // counts as a customer cancel.
        if (aborted == "true") {
            return ServiceResult.Success(OfferCreationResult.CustomerCompletion.CustomerCancel)
        }
        return if (errorCode == null) {
            ServiceResult.Success(OfferCreationResult.CustomerCompletion.CustomerOK)
        } else {
            ServiceResult.Error(
                errorCode.toIntOrNull()?.let {
                    // The absolute value is used, so both "3082" and "-3082" give
                    // SystemNotAvailable. A non-numeric code such as "x" falls back to Unknown.
                    when(abs(it)) {
                        3082 -> GeneralError.SystemNotAvailable()
                        else -> GeneralError.Unknown()
                    }
                } ?: GeneralError.Unknown()
            )
        }
    }

    private suspend fun createFansaleLink(
        tickets: List<Ticket>,
        accessToken: String?,
    ): OptionalServiceResult<String> {
        // The token is appended as a query parameter, and there is no suffix when no token is
        // given.
        val accessTokenSuffix = accessToken?.let {
            "&accessToken=$it"
        } ?: ""

        val fanSaleLinkNoLanguage = when {
            tickets.any { it.pass != null } -> {
                // A selection that mixes tickets with and without a pass is rejected, because the
                // pass URL can only list pass ids.
                if (tickets.any { it.pass == null }) {
                    return OptionalServiceResult.Error(DataError.DataMissing)
                }
                val fansaleSellPassUrl = remoteConfigRepository.getFanSaleSellPassUrl()
                    ?: return OptionalServiceResult.Error(GeneralError.MissingConfiguration)

                "$fansaleSellPassUrl&passId=${
                    tickets.mapNotNull { it.pass?.id }.joinToString("&passId=")
                }$accessTokenSuffix"
            }

            else -> {
                // Without passes, all selected tickets must resolve to exactly one order. An empty
                // order list fails too, because its distinct count is 0.
                val orderList = findOrdersForTickets(tickets)
                if (!hasEveryOrderTheSameNo(orderList)) {
                    return OptionalServiceResult.Error(DataError.DataIsInvalid)
                }

                val ticket = tickets.firstOrNull()
                if (ticket == null) {
                    null
                } else {
                    // The seat base URL comes from the order that matches the first ticket's order
                    // id.
                    val order = orderList.firstOrNull { it.orderId == ticket.orderTicket?.orderId }
                        ?: return OptionalServiceResult.Error(DataError.DataMissing)

                    val fansaleSellUrl = order.fanSaleUrlPathSeatBase
                        ?: return OptionalServiceResult.Error(DataError.DataMissing)

                    // Seat path parts are concatenated with no separator: parts "/s1" and "/s2"
                    // give base + "/s1/s2".
                    val urlSeatPartsSuitableForAllSelectedTickets = tickets.mapNotNull {
                        it.orderTicket?.fanSaleUrlPathSeat
                    }

                    val urlSeatPartWithFallbackSeats =
                        urlSeatPartsSuitableForAllSelectedTickets.joinToString("")
                    // If any ticket lacks a seat part, the list is shorter than the selection, and
                    // the link is refused rather than built with missing seats.
                    if (urlSeatPartWithFallbackSeats.isNotEmpty() && tickets.size == urlSeatPartsSuitableForAllSelectedTickets.size) {
                        "$fansaleSellUrl$urlSeatPartWithFallbackSeats$accessTokenSuffix"
                    } else {
                        return OptionalServiceResult.Error(DataError.DataMissing)
                    }
                }
            }
        }

        val sdkLanguage = sdkConfigRepository.serverLanguage

        // The language is always appended last with "&", after the token suffix.
        return OptionalServiceResult.Success("$fanSaleLinkNoLanguage&language=${sdkLanguage}")
    }

    /**
     * Tickets without an order ticket are skipped, and duplicate order ids are collapsed before
     * loading.
     */
    internal suspend fun findOrdersForTickets(tickets: List<Ticket>) =
        orderRepository.loadOrders(tickets.mapNotNull { it.orderTicket?.orderId }.distinct())

    /**
     * True only when the list holds exactly one distinct order id.
     */
    private fun hasEveryOrderTheSameNo(orderList: List<Order>) = orderList.distinctBy { it.orderId }.size == 1

    /**
     * A ticket with a pass is judged by the pass flag alone. An order ticket must also be active.
     * A ticket with neither is never allowed.
     */
    internal fun checkIfResaleAllowedFor(ticket: Ticket, orderList: List<Order>): Boolean =
        ticket.pass?.let {
            it.isResaleAllowed
        } ?: ticket.orderTicket?.let { orderTicket ->
            isOrderTicketIsActive(ticket, orderList) && orderTicket.isResaleAllowed()
        } ?: false

    /**
     * An order ticket counts as active only when all of these hold: it is not of type PASS, it is
     * not sold or cancelled, its order is in the given list, and that order's payment is not
     * cancelled.
     */
    private fun isOrderTicketIsActive(ticket: Ticket, orderList: List<Order>): Boolean {
        val orderTicket = ticket.orderTicket ?: return false
        if (orderTicket.ticketType == OrderTicketType.PASS) {
            return false
        }
        if (orderTicket.ticketState == OrderTicketState.SOLD ||
            orderTicket.ticketState == OrderTicketState.CANCELLED) {
            return false
        }
        // The order must be in the supplied list. An order that was not loaded makes the ticket
        // inactive.
        val order = orderList.firstOrNull { it.orderId == orderTicket.orderId }
        return (order != null && order.paymentState != OrderPaymentState.CANCELLED)
    }
}
