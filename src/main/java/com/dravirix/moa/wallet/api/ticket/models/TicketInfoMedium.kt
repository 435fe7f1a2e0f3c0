/*
 * Optional status with one nullable list of actions, without a primary/secondary split.
 */
package com.dravirix.moa.wallet.api.ticket.models

data class TicketInfoMedium(
    val statusInfo: TicketStatusInfo?,
    val actions: List<ActionInfo>?
)
