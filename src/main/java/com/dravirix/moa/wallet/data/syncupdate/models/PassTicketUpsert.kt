/*
 * Pairs a pass DTO and a nullable reconciliation flag with the event and ticket IDs of one ticket
 * update.
 */
package com.dravirix.moa.wallet.data.syncupdate.models

import com.dravirix.moa.wallet.generated.pass.PSPassDTO

internal data class PassTicketUpsert(
    override val tdlEventId: String,
    override val tdlTicketId: String,
    val passTicket: PSPassDTO,
    val reconciliationSuccess: Boolean?
) : ConcreteTicketUpdate
