/*
 * Holds one event's identifiers, image fields, dates, status and service news as a serializable
 * value with no logic of its own.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization decodes input that lacks any key
 * without error; the dates and offset stay unparsed strings.
 */
@Serializable
data class ECSV1EventModel(
    val eventId: String? = null,
    val tdlEventId: String? = null,
    val eventImg: String? = null,
    val artworkImg: String? = null,
    val fanTicketImg: String? = null,
    val eventDate: String? = null,
    val endDate: String? = null,
    val timezoneOffset: String? = null,
    val eventStatus: ECSV1EventStatus? = null,
    val serviceNews: ECSV1ServiceNews? = null,
    val seriesText: String? = null
)
