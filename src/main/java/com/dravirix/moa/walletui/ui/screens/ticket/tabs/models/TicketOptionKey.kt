/*
 * Option kinds that showTicketOptionsBottomSheet can filter ticket options by.
 */
package com.dravirix.moa.walletui.ui.screens.ticket.tabs.models

enum class TicketOptionKey {
    TRANSFER, FAN_SALE, PERSONALIZATION
}
