/*
 * Resale check: true only if the ticket's allowed actions include FAN_SALE.
 */
@file:JvmName("OrderTicketKt")

package com.dravirix.moa.wallet.api.order.models

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA

fun OrderTicket.isResaleAllowed(): Boolean = allowedActions.contains(TicketCTA.Basic.FAN_SALE)
