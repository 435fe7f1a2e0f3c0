/*
 * Names one ticket for deletion by its event and ticket ids.
 */
package com.dravirix.moa.wallet.data.syncupdate.models

data class OrderTicketDelete(
    override val tdlEventId: String,
    override val tdlTicketId: String,
) : ConcreteTicketUpdate
