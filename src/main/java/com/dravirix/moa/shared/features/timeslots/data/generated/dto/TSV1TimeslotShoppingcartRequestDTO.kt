/*
 * Serializable request naming an event and the tickets chosen for it; both promotion fields are
 * optional and default to null.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.Serializable

@Serializable
data class TSV1TimeslotShoppingcartRequestDTO(
    val eventId: String,
    val tickets: List<TSV1TimeslotTicketDTO>,
    val promotionId: String? = null,
    val promotionToken: String? = null,
)
