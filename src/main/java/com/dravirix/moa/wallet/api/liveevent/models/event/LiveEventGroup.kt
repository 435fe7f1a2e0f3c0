/*
 * Groups live events under one identifier, with an optional grouping instant and an optional time
 * zone.
 */
package com.dravirix.moa.wallet.api.liveevent.models.event

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import kotlin.time.Instant
import kotlinx.datetime.TimeZone

data class LiveEventGroup(
    val identifier: String,
    val groupingDate: Instant?,
    val eventTimeZone: TimeZone?,
    val events: List<LiveEvent>
)
