/*
 * Holds a timeslot's entrance window as two mutable instants with an optional name.
 */
package com.dravirix.moa.wallet.api.ticket.models

import kotlin.time.Instant

data class TimeslotEntranceTimes(
    var entranceStart: Instant,
    var entranceEnd: Instant,
    var timeslotName: String?
)
