/*
 * Optional status with separate nullable lists of primary and secondary actions.
 */
package com.dravirix.moa.wallet.api.ticket.models

data class TicketInfoExtended(
    val statusInfo: TicketStatusInfo?,
    val primaryActions: List<ActionInfo>?,
    val secondaryActions: List<ActionInfo>?
)
