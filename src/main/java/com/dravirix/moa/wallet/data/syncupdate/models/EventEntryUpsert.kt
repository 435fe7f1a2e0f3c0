/*
 * Groups ticket upserts under the event id they belong to.
 */
package com.dravirix.moa.wallet.data.syncupdate.models

data class EventEntryUpsert(
    val tdlEventId: String,
    val ticketList: List<TicketEntryUpsert>
)
