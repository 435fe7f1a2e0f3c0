/*
 * Holds the event and ticket IDs that identify one ticket update.
 */
package com.dravirix.moa.wallet.data.syncupdate.models

internal data class PassTicketDelete(
    override val tdlEventId: String,
    override val tdlTicketId: String
) : ConcreteTicketUpdate
