package com.dravirix.moa.wallet.data.common.persistence.entitiy

import com.dravirix.moa.wallet.api.ticket.models.TicketPrintAuxiliaryData
import kotlinx.serialization.Serializable

/**
 * Represents the entity for storing print auxiliary data
 */
@Serializable
data class PrintAuxiliaryDataEntity(
    val labelText: String? = null, val textValue: String? = null,
    val imageUrl: String? = null, val linkUrl: String? = null,
    val relevance: Int = -1
) {
    /** Maps the data to the domain representation **/
    fun toDomainMapper() = TicketPrintAuxiliaryData(labelText, textValue, imageUrl, linkUrl, relevance)
}
