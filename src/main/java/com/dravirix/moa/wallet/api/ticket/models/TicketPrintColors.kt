/*
 * Serializable holder of three optional, mutable color strings that stay null unless set or
 * decoded.
 */
package com.dravirix.moa.wallet.api.ticket.models

import kotlinx.serialization.Serializable

@Serializable
data class TicketPrintColors(
    var primaryColor: String? = null,
    var secondaryColor: String? = null,
    var backgroundColor: String? = null
) {
    companion object { }
}
