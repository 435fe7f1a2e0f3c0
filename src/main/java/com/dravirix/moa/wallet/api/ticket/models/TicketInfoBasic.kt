/*
 * Pairs an optional ticket status with at most one optional action.
 */
package com.dravirix.moa.wallet.api.ticket.models

data class TicketInfoBasic(
    val statusInfo: TicketStatusInfo?,
    val actionInfo: ActionInfo?
)
