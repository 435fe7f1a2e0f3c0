/*
 * Bundles one EventSQL event with its ticket entities as a single value.
 */
package com.dravirix.moa.wallet.data.common.persistence.entitiy

import com.dravirix.moa.core.data.wallet.EventSQL

data class EventWithTicketsEntity(
    val event: EventSQL,
    val ticketEntities: List<TicketEntity>,
)
