/*
 * Titled info row with optional literal or resource text; highlight defaults to NONE.
 */
package com.dravirix.moa.wallet.api.ticket.models

import com.dravirix.moa.core.api.i18n.TextResourceEnum

data class TicketInfoElement(
    val title: TextResourceEnum,
    val filledText: String? = null,
    val textRes: TextResourceEnum? = null,
    val highlightState: InfoHighlightEnum = InfoHighlightEnum.NONE
)
