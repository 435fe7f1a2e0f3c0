/*
 * Catalog event detail in which every field is nullable and defaults to null. The event and end
 * times are Instants, while the timezone offset is a separate string.
 */
package com.dravirix.moa.wallet.api.liveevent.models.catalog

import com.dravirix.moa.wallet.api.liveevent.models.event.EventStatus
import kotlin.time.Instant

/**
 * CatalogDetailModel() with no arguments is valid, so callers must handle any missing field, and
 * nothing checks that endDate follows eventDate.
 */
data class CatalogDetailModel(
    val webEventId: String? = null,
    val tdlEventId: String? = null,
    val eventImg: String? = null,
    val fanTicketImg: String? = null,
    val eventDate: Instant? = null,
    val endDate: Instant? = null,
    val timezoneOffset: String? = null,
    val eventStatus: EventStatus? = null,
    val serviceNews: ServiceNews? = null,
    val seriesText: String? = null
)
