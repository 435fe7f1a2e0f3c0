/*
 * Converts a stored order ticket row, together with an optional blocked pass row, into the
 * OrderTicket domain model. Enum columns that fail to parse become null. Personalization JSON is
 * decoded through PersonalizationEntity, and decode failures are reported to the optional logger.
 * The download URLs use a platform-specific wallet link, and the allowed actions are derived from
 * ticket state, type, resale status and the URLs present.
 */
package com.dravirix.moa.wallet.data.common.persistence.mapper

import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.data.NativeSystem
import com.dravirix.moa.core.data.common.getBoolValue
import com.dravirix.moa.core.data.getPlatform
import com.dravirix.moa.core.data.wallet.BlockedPassSQL
import com.dravirix.moa.core.data.wallet.OrderTicketSQL
import com.dravirix.moa.wallet.api.order.models.OrderETicketsUrls
import com.dravirix.moa.wallet.api.order.models.OrderTicket
import com.dravirix.moa.wallet.api.order.models.OrderTicketState
import com.dravirix.moa.wallet.api.order.models.OrderTicketType
import com.dravirix.moa.wallet.api.order.models.ResaleStatus
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PersonalizationEntity

import kotlinx.serialization.json.Json

private val json = Json

/**
 * The wallet link is the Google URL on Android and o_walletURL on other platforms. The function
 * returns null only when the HTML, chosen wallet and barcode URLs are all null, so an Android row
 * that has only o_walletURL yields null.
 */
private fun eTicketUrls(sql: OrderTicketSQL): OrderETicketsUrls? {
    val htmlUrl = sql.o_htmlURL
    val walletUrl =
        if (getPlatform().osType == NativeSystem.ANDROID) sql.o_googleURL
        else sql.o_walletURL
    return if (sql.o_htmlURL != null || walletUrl != null || sql.o_barcodeURL != null) {
        OrderETicketsUrls(
            walletUrl = walletUrl,
            htmlUrl = htmlUrl,
            barcodeUrl = sql.o_barcodeURL,
        )
    } else null
}

fun OrderTicketSQL.toDomainModel(
    blockedPassSQL: BlockedPassSQL?,
    crashLogger: LoggingService? = null,
): OrderTicket {
    // The state is parsed once so that ticketState and the allowed-actions check use the same
    // value. An unknown state gives null, which leaves the action list empty.
    val parsedState = runCatching { OrderTicketState.from(o_ticketState) }.getOrNull()
    return OrderTicket(
        orderId = o_orderNo,
        resaleStatus = runCatching { ResaleStatus.from(o_resaleState) }.getOrNull(),
        ticketType = runCatching { OrderTicketType.from(o_ticketType) }.getOrNull(),
        ticketState = parsedState,
        resalableOnFanSale = o_resalableOnFanSale.getBoolValue(),
        personalizationData = o_personalizationData?.let { data ->
            runCatching { json.decodeFromString<PersonalizationEntity>(data).toDomainModel() }
                .onFailure { crashLogger?.logExceptionMapping("OrderTicketSQLToOrderTicket", "personalizationData decode failed", it) }
                .getOrNull()
        },
        fanSaleUrlPathSeat = o_fansaleUrlPathSeat,
        ticketDirectUrl = o_ticketDirectURL,
        eTicketDownloadUrls = eTicketUrls(this),
        allowedActions = buildList {
            // Actions are offered only for STANDARD tickets whose type is not PASS. Everything
            // else gets an empty list.
            if (parsedState == OrderTicketState.STANDARD && o_ticketType.equals(OrderTicketType.PASS.value).not()) {
                // The pending and offer fan-sale actions exclude each other. ON_RESALE shows the
                // pending action. Otherwise FAN_SALE needs both the resalable flag and
                // NOT_IN_RESALE_PROCESS.
                if (o_resaleState == ResaleStatus.ON_RESALE.value) {
                    add(TicketCTA.Basic.FAN_SALE_PENDING)
                } else if (o_resalableOnFanSale.getBoolValue()
                    && o_resaleState == ResaleStatus.NOT_IN_RESALE_PROCESS.value
                ) {
                    add(TicketCTA.Basic.FAN_SALE)
                }

                // These actions are checked independently of the fan-sale branch. For example, a
                // resalable E_TICKET that is not in resale and has an HTML URL gets both FAN_SALE
                // and SHOW_E_TICKET.
                if (o_resaleState == ResaleStatus.NOT_IN_RESALE_PROCESS.value) {
                    if (o_ticketType == OrderTicketType.E_TICKET.value && o_htmlURL != null) {
                        add(TicketCTA.Basic.SHOW_E_TICKET)
                    }
                    // TICKET_DIRECT printing requires the direct URL. A missing URL simply omits
                    // the action.
                    if (o_ticketType == OrderTicketType.TICKET_DIRECT.value && o_ticketDirectURL != null) {
                        add(TicketCTA.Basic.PRINT_TICKET_DIRECT)
                    }
                }
            }
        },
        // A blocked pass needs a TAN validation unless it is marked as validated
        tanValidationNeeded = (o_ticketType == OrderTicketType.PASS.value && blockedPassSQL != null && blockedPassSQL.b_isValidate?.getBoolValue() != true)
    )
}
