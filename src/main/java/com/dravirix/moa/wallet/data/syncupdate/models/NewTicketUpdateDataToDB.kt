/*
 * Bundles what one ticket sync writes to the database: event upserts, last-modifier rows, fetched
 * orders and blocked passes.
 */
package com.dravirix.moa.wallet.data.syncupdate.models

import com.dravirix.moa.wallet.data.common.persistence.db.local.UpdateModifierToDB
import com.dravirix.moa.wallet.generated.orderticket.OTV1Order
import com.dravirix.moa.wallet.generated.pass.PSBlockedPassDTO

/**
 * Only mappings has no default; the other fields default to null or false.
 */
data class NewTicketUpdateDataToDB(
    val mappings: List<EventEntryUpsert>?,
    val updatedLastModifier: List<UpdateModifierToDB>? = null,
    val shouldUpdateLoadingTimestamp: Boolean = false,
    val orderResult: List<OTV1Order>? = null,
    val tdlEventId: String? = null,
    val blockedPass: List<PSBlockedPassDTO>? = null
)
