/*
 * Ticket QR states: with or without a code, plus timing, external-personalization and resale
 * variants.
 */
package com.dravirix.moa.wallet.api.ticket.models

enum class QRCodeTicketStatus {
    TICKET_WITH_QR,
    TICKET_WITHOUT_QR,
    TICKET_WITH_QR_JUST_BEFORE,
    TICKET_WITHOUT_QR_EXTERNAL_PERSONALIZATION,
    TICKET_WITHOUT_QR_RESALE
}
