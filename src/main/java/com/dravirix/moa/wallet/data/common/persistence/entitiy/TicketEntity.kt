/*
 * Bundles a ticket ID and optional event ID with pass, order-ticket and blocked-pass records, each
 * of which may be null.
 */
package com.dravirix.moa.wallet.data.common.persistence.entitiy

import com.dravirix.moa.core.data.wallet.BlockedPassSQL
import com.dravirix.moa.core.data.wallet.OrderTicketSQL
import com.dravirix.moa.core.data.wallet.PassSQL

data class TicketEntity(
    val tdlTicketId: String,
    val tdlEventId: String?,
    val passEntity: PassSQL?,
    val orderTicketEntity: OrderTicketSQL?,
    val blockedPassEntity: BlockedPassSQL?
)
