/*
 * Non-null postponement data: the updated event instant, its time zone and a showTimeInfo flag.
 */
package com.dravirix.moa.wallet.api.liveevent.models.event

import kotlin.time.Instant
import kotlinx.datetime.TimeZone

data class LiveEventPostponedInfo(
    val updatedEventTime: Instant,
    val timeZone: TimeZone,
    val showTimeInfo: Boolean
)
