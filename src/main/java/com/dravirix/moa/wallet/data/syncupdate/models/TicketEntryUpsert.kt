/*
 * Groups a list of ticket updates under one event and ticket ID pair.
 */
package com.dravirix.moa.wallet.data.syncupdate.models

data class TicketEntryUpsert(
    val tdlEventId: String,
    val tdlTicketId: String,
    val updateList: List<ConcreteTicketUpdate>
)
