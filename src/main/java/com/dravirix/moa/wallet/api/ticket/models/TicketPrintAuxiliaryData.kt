/*
 * Serializable record of optional label, text, image and link values, with relevance defaulting to
 * -1 when absent.
 */
package com.dravirix.moa.wallet.api.ticket.models

import kotlinx.serialization.Serializable

@Serializable
data class TicketPrintAuxiliaryData(
    val labelText: String? = null,
    val textValue: String? = null,
    val imageUrl: String? = null,
    val linkUrl: String? = null,
    val relevance: Int = -1
) {
    companion object { }
}
