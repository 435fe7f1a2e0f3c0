/*
 * Groups info elements under one headline given as a text resource.
 */
package com.dravirix.moa.wallet.api.ticket.models

import com.dravirix.moa.core.api.i18n.TextResourceEnum

data class TicketInfoWrapper(
    val headline: TextResourceEnum,
    val elements: List<TicketInfoElement>
)
