/*
 * Holds a ticket id together with an optional event id.
 */
package com.dravirix.moa.core.data.wallet

data class TicketSQL(
  val tdlTicketId: String,
  val tdlEventId: String?,
)
