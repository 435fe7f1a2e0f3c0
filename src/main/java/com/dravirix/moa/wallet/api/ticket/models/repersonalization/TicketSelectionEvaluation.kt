/*
 * Ticket selection outcome: a single ticket, or multiple up to maxAmount.
 */
package com.dravirix.moa.wallet.api.ticket.models.repersonalization

sealed class TicketSelectionEvaluation{
    data object Single: TicketSelectionEvaluation()
    data class Multiple(val maxAmount: Int): TicketSelectionEvaluation()
}
