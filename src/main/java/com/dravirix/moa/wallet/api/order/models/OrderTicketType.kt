/*
 * Maps ticket type strings to constants.
 */
package com.dravirix.moa.wallet.api.order.models

enum class OrderTicketType(val value: String) {
    UNDEFINED("undefined"),
    STANDARD("standard"),
    TICKET_DIRECT("ticket_direct"),
    E_TICKET("e_ticket"),
    PASS("pass");

    companion object {
        /**
         * Unknown strings return null rather than UNDEFINED.
         */
        fun from(value: String) = entries.firstOrNull { it.value == value }
    }
}
