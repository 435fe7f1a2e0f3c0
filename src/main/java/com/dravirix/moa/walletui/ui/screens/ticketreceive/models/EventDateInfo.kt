/*
 * Groups an event's start instant, a time-display flag and its time zone.
 */
package com.dravirix.moa.walletui.ui.screens.ticketreceive.models

import kotlin.time.Instant
import kotlinx.datetime.TimeZone

data class EventDateInfo(
    val eventStartDate: Instant,
    val showEventTime: Boolean,
    val usedTimeZone: TimeZone
)
