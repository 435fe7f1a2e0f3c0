/*
 * Shared key for ticket changes: an event id plus a ticket id.
 */
package com.dravirix.moa.wallet.data.syncupdate.models

interface ConcreteTicketUpdate {
    val tdlEventId: String
    val tdlTicketId: String
}
