/*
 * Builds the order info panel shown with a ticket, and passes order lookups and event order
 * streams straight to the repository. getOrderInfo appends labelled elements in a fixed sequence
 * (date, number, ticket count, optional sum, optional state) and wraps them under one headline.
 * The state element's text comes from the financial info, while its highlight colour comes from
 * the payment state.
 */
package com.dravirix.moa.wallet.domain.order

import com.dravirix.moa.core.api.i18n.TextResourceEnum
import com.dravirix.moa.wallet.api.order.OrderService
import com.dravirix.moa.wallet.api.order.models.FinancialInfo
import com.dravirix.moa.wallet.api.order.models.Order
import com.dravirix.moa.wallet.api.order.models.OrderPaymentState
import com.dravirix.moa.wallet.api.ticket.models.InfoHighlightEnum
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoElement
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.toLocalDateTime

internal class OrderServiceImpl(
    private val orderRepository: OrderRepository,
) : OrderService {

    override fun watchOrdersForEvent(tdlEventId: String): Flow<List<Order>> {
        return orderRepository.watchOrdersForEvent(tdlEventId = tdlEventId)
    }

    /**
     * Returns null only for a null order; otherwise the date, number and count elements are always
     * appended, so a wrapper is always returned.
     */
    override fun getOrderInfo(order: Order?): TicketInfoWrapper? {
        if (order == null) return null

        // The order of the appends below is the order of the elements in the wrapper.
        val infoElements = mutableListOf<TicketInfoElement>()

        // The date element is always added, with no text when the order has no date
        infoElements += TicketInfoElement(
            title = TextResourceEnum.ticket_orderinfo_date,
            filledText = order.orderDate?.toLocalDateTime(TimeZone.currentSystemDefault())?.date?.format(LocalDate.Formats.ISO)
        )

        infoElements += TicketInfoElement(
            title = TextResourceEnum.ticket_orderinfo_number,
            filledText = order.orderId
        )
        infoElements += TicketInfoElement(
            title = TextResourceEnum.ticket_orderinfo_noOfTickets,
            filledText = order.ticketQuantity.toString()
        )
        // Unlike the date, the sum element is left out entirely when the order has no price.
        order.orderPrice?.let {
            infoElements += TicketInfoElement(
                title = TextResourceEnum.ticket_orderinfo_sum,
                filledText = it
            )
        }

        // Each of the ten financial info values maps to its own state text; any other value gives
        // null, and then the state element is dropped.
        val ticketOrderinfoState = when (order.financialInfo) {
            FinancialInfo.INFO_1 -> TextResourceEnum.ticket_orderinfo_state_1
            FinancialInfo.INFO_2 -> TextResourceEnum.ticket_orderinfo_state_2
            FinancialInfo.INFO_3 -> TextResourceEnum.ticket_orderinfo_state_3
            FinancialInfo.INFO_4 -> TextResourceEnum.ticket_orderinfo_state_4
            FinancialInfo.INFO_5 -> TextResourceEnum.ticket_orderinfo_state_5
            FinancialInfo.INFO_6 -> TextResourceEnum.ticket_orderinfo_state_6
            FinancialInfo.INFO_7 -> TextResourceEnum.ticket_orderinfo_state_7
            FinancialInfo.INFO_8 -> TextResourceEnum.ticket_orderinfo_state_8
            FinancialInfo.INFO_9 -> TextResourceEnum.ticket_orderinfo_state_9
            FinancialInfo.INFO_10 -> TextResourceEnum.ticket_orderinfo_state_10
            else -> null
        }

        // A paid order is green and a cancelled one red; any other payment state gets no
        // highlight.
        val ticketOrderInfoHighlight = when(order.paymentState) {
            OrderPaymentState.PAID -> InfoHighlightEnum.GREEN
            OrderPaymentState.CANCELLED -> InfoHighlightEnum.RED
            else -> InfoHighlightEnum.NONE
        }

        // This element uses a text resource instead of filled text, so a paid order whose
        // financial info is unmapped shows no green highlight at all.
        ticketOrderinfoState?.let {
            infoElements += TicketInfoElement(
                title = TextResourceEnum.ticket_orderinfo_state,
                textRes = ticketOrderinfoState,
                highlightState = ticketOrderInfoHighlight
            )
        }

        return if (infoElements.isNotEmpty()) {
            return TicketInfoWrapper(
                headline = TextResourceEnum.ticket_orderinfo_headline,
                elements = infoElements
            )
        } else null
    }

    /**
     * A null id is handed to the repository as is, and the repository decides the result.
     */
    override suspend fun findOrderById(orderId: String?): Order? = orderRepository.findOrderById(orderId)
}
