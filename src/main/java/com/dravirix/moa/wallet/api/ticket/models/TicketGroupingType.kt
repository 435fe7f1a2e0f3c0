package com.dravirix.moa.wallet.api.ticket.models

/**
 * The type of a ticket group.
 */
enum class TicketGroupingType {
    /**
     * Lowercase names are kept as they stand, so the name and valueOf text match them exactly.
     */
    active,
    transfered,
    sold,
    cancelled,
    unknown,
}
