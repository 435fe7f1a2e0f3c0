/*
 * Pairs a ticket call-to-action with the text resource that labels it.
 */
package com.dravirix.moa.wallet.api.ticket.models

import com.dravirix.moa.core.api.i18n.TextResourceEnum

data class ActionInfo(val action: TicketCTA, val label: TextResourceEnum)
