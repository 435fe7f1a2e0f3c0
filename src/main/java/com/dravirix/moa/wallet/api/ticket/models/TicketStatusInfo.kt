/*
 * Pairs optional status and hint text resources with an optional personalization summary.
 */
package com.dravirix.moa.wallet.api.ticket.models

import com.dravirix.moa.core.api.i18n.TextResourceEnum

data class TicketStatusInfo(
    val status: TextResourceEnum?,
    val hint: TextResourceEnum?,
    val personalizationsInfo: String?
)
