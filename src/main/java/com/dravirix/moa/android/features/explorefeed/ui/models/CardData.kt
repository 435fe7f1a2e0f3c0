/*
 * Holds the display fields for one feed card; every field has a default, so CardData() builds an
 * empty card.
 */
package com.dravirix.moa.android.features.explorefeed.ui.models

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import kotlinx.datetime.TimeZone

data class CardData @OptIn(ExperimentalTime::class, ExperimentalTime::class) constructor(
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    val eventSeries: String = "",
    val numEvents: Int = 0,
    val dateStart: Instant? = null,
    val dateEnd: Instant? = null,
    val timeZone: TimeZone? = null,
    val rating: Double = 0.0,
    val numRatings: Int = 0,
    val city: String = "",
    val venue: String = "",
)
