/*
 * A date span with a required start, an optional end and its time zone.
 */
package com.dravirix.moa.shared.features.explorefeed.api.experience.models

import kotlin.time.Instant

import kotlinx.datetime.TimeZone

data class ExploreFeedDateInfo(
    val end: Instant?,
    val start: Instant,
    val timeZone: TimeZone,
)
