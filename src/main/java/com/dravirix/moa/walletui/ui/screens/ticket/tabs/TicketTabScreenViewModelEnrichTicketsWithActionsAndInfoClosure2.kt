/*
 * Turns a list of tickets into display models by starting one coroutine per ticket in the scope
 * the caller passes in. Each coroutine reads the ticket's pass and the shared live event, queries
 * the view model's pass, ticket info, fan sale and order services, and builds one
 * TicketWithActionsAndInfo. The returned Deferred list keeps the order of the input tickets, and
 * the caller must await it to get the results. An empty ticket list gives an empty list and starts
 * no work.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.walletui.ui.screens.subviews.seatview.SeatingInfo
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.models.TicketWithActionsAndInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Starts one async enrichment per ticket and returns the pending results.
 */
internal class TicketTabScreenViewModelEnrichTicketsWithActionsAndInfoClosure2(
    private val tickets: List<Ticket>,
    private val liveEvent: LiveEvent?,
    private val model: TicketTabScreenViewModel,
) : suspend (CoroutineScope) -> List<Deferred<TicketWithActionsAndInfo>> {

    override suspend fun invoke(scope: CoroutineScope): List<Deferred<TicketWithActionsAndInfo>> {
        return tickets.map { ticket ->
            scope.async {
                val pass = ticket.pass
                // Without a live event the status is TICKET_WITHOUT_QR even when a pass exists;
                // with an event it comes from the pass service; with an event but no pass it stays
                // null.
                val barcodeStatus = when {
                    liveEvent == null -> QRCodeTicketStatus.TICKET_WITHOUT_QR
                    pass != null -> model.passService.getBarcodeStatus(pass, liveEvent)
                    else -> null
                }
                // Pass info needs both a pass and a live event, and barcodeAvailable is true only
                // when the status computed above is TICKET_WITH_QR.
                val ticketInfoPass = if (pass != null && liveEvent != null) {
                    model.passService.getPassTicketInfo(
                        pass = pass,
                        barcodeAvailable = barcodeStatus == QRCodeTicketStatus.TICKET_WITH_QR,
                        liveEvent = liveEvent,
                    )
                } else null

                val ticketInfoMedium = model.ticketInfoService.getTicketInfoMedium(ticket)
                val ticketInfoExtended = model.ticketInfoService.getTicketInfoExtended(ticket, liveEvent)
                // Converting to a set drops duplicate CTAs before the membership and type checks
                // below.
                val availableCTAs = model.extractAllTicketCTAs(ticketInfoExtended, ticketInfoMedium).toSet()

                val repersonalizationUrl = model.loadRepersonlizationUrl(ticket)
                // Either a loaded URL or a RE_PERSONALIZATION CTA is enough to show
                // personalization info.
                val isRepersonalizable = repersonalizationUrl != null ||
                    availableCTAs.contains(TicketCTA.Basic.RE_PERSONALIZATION)

                // Only the first TransferStart CTA is used, in the order the set keeps from
                // extraction.
                val ticketCtaTransferStart = availableCTAs.filterIsInstance<TicketCTA.Transfer.TransferStart>().firstOrNull()
                val transferStartState = ticketCtaTransferStart?.state
                val ticketOptionModel = if (transferStartState != null) {
                    model.transferStartTicketOptionMapper.map(
                        state = transferStartState,
                        timeZoneId = liveEvent?.timeZone?.id,
                    )
                } else null
                // The list holds no option or one option, so with no transfer CTA it is empty and
                // the options button stays hidden.
                val ticketOptions = listOfNotNull(ticketOptionModel)
                val showsTicketOptionsButton = ticketOptions.any { it.showsTicketOptionsButton }

                val fanSaleStatusData = model.fanSaleService.getFanSaleStatusData(ticket)
                // A missing pass counts as not forwarded.
                val isForwardedToHolder = pass?.wasForwardedToCustomerAsHolder == true
                // Order info stays null when the ticket has no order ticket, no order id, or no
                // stored order with that id.
                val orderInfo = ticket.orderTicket?.orderId?.let { orderId ->
                    model.orderService.findOrderById(orderId)?.let { order ->
                        model.orderService.getOrderInfo(order)
                    }
                }
                val topBubble = model.ticketInfoService.getTicketTopBubble(ticket)
                val seatingInfo = SeatingInfo.fromPrintData(ticket.printData)
                val personalisationInfo = model.ticketInfoService.getPersonalisationInfo(ticket)
                val personalisationLink = model.loadRepersonlizationUrl(ticket)

                TicketWithActionsAndInfo(
                    ticket = ticket,
                    ticketInfoTop = ticketInfoMedium,
                    ticketInfoBottom = ticketInfoExtended,
                    passTicketInfo = ticketInfoPass,
                    fanSaleTicketInfo = fanSaleStatusData,
                    hasPassBeenForwardedToHolder = isForwardedToHolder,
                    orderData = orderInfo,
                    barcodeStatus = barcodeStatus,
                    bubbleDefinition = topBubble,
                    seatingInfo = seatingInfo,
                    showPersonalizationInfo = isRepersonalizable,
                    personalisationInfo = personalisationInfo,
                    repersonalizationUrl = personalisationLink,
                    ticketOptions = ticketOptions,
                    showTicketOptionsButton = showsTicketOptionsButton,
                )
            }
        }
    }
}
