/*
 * Holds an event series with its optional fee info, date range, venue, marketing labels and
 * events.
 */
package com.dravirix.moa.shared.features.timeslots.api.models.eventseries

import com.dravirix.moa.shared.features.timeslots.api.models.TimeslotMarketingLabel
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.event.TimeslotSeriesEvent
import com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo.FeeInfo
import kotlin.time.Instant

/**
 * Apart from id, name and containsNonTimeslotEvents, every field is nullable, so callers must
 * handle each being absent.
 */
data class TimeslotEventSeries(
    val id: String,
    val name: String,
    val image: String?,
    val timezone: String?,
    val feeInfo: FeeInfo?,
    val firstDate: Instant?,
    val lastDate: Instant?,
    val venue: TimeslotVenue?,
    val marketingLabels: List<TimeslotMarketingLabel>?,
    val events: List<TimeslotSeriesEvent>?,
    val containsNonTimeslotEvents: Boolean,
)
