/*
 * Holds event fields for a calendar entry; only the name is required.
 */
package com.dravirix.moa.wallet.api.liveevent.models

import kotlin.time.Instant

data class CalendarShareData(
    val name: String,
    val location: String?,
    val universalLink: String?,
    val startDate: Instant?,
    val endDate: Instant?,
)
