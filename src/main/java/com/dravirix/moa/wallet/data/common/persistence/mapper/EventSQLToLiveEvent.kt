package com.dravirix.moa.wallet.data.common.persistence.mapper

import com.dravirix.moa.core.data.common.getBoolValue
import com.dravirix.moa.core.data.wallet.EventSQL
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.Artist
import com.dravirix.moa.wallet.api.liveevent.models.event.EventStatus
import com.dravirix.moa.wallet.api.liveevent.models.event.GenderBadge
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.api.liveevent.models.event.Venue
import com.dravirix.moa.wallet.data.liveevent.mapper.DateTransformerForEvent

import kotlin.time.Instant

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Builds the barcode date by choosing the start string and the zone string separately, so the two
 * can come from different sources: with ecsStartDate set and ecsTimezone null, the ecs start is
 * read in the init zone. A missing value, or a date or zone that does not parse, gives null.
 */
private fun eventStartDate(sql: EventSQL): Instant? {
    val startStr = sql.ecsStartDate ?: sql.initStartDate ?: return null
    val tzStr = sql.ecsTimezone ?: sql.initTimeZone ?: return null
    return runCatching {
        LocalDateTime.parse(startStr).toInstant(TimeZone.of(tzStr))
    }.getOrNull()
}

/**
 * Returns null only when id, name and image are all null. If any one of them is set, an Artist is
 * built and the other fields stay null.
 */
private fun artistModel(sql: EventSQL): Artist? {
    if (sql.artistId == null && sql.artistName == null && sql.artistImg == null) return null
    return Artist(
        id = sql.artistId,
        name = sql.artistName,
        imageUrl = sql.artistImg
    )
}

/**
 * Both id and name must be present, and even then the venue is dropped unless showVenue is true.
 * City and image may be null.
 */
private fun venueModel(sql: EventSQL): Venue? {
    val id = sql.venueId ?: return null
    val name = sql.venueName ?: return null
    return if (sql.showVenue.getBoolValue()) {
        Venue(
            id = id,
            name = name,
            city = sql.venueCity,
            imageUrl = sql.venueImg
        )
    } else null
}

fun EventSQL.toDomainModel(): LiveEvent {
    // Dates are derived only for rows flagged as events. For other rows the start date, end date,
    // postponed info and original ticket date all end up null.
    val dates = if (!isEvent.getBoolValue()) null
    else DateTransformerForEvent(
        ticketStartString = initStartDate,
        ecsStartString = ecsStartDate,
        ticketEndString = initEndDate,
        ecsEndString = ecsEndDate,
        ticketTimeZone = initTimeZone,
        ecsTimeZone = ecsTimezone
    ).defineDates()

    // Uses the same ecs-first order as eventStartDate. Both the raw string and the parsed zone are
    // passed on, and the parsed zone is also handed to the postponed-info calculation.
    val timeZoneId = ecsTimezone ?: initTimeZone
    val timeZone = timeZoneId?.let { TimeZone.of(it) }

    // An unknown main type falls back to TICKET, while other unknown enums become null.
    // showEventTime is forced to false when the event has timeslots, and the default image falls
    // back to the artist image when there is no event image.
    return LiveEvent(
        tdlEventId = tdlEventId,
        webEventId = webEventId,
        name = name,
        startDate = dates?.startDate,
        endDate = dates?.endDate,
        timeZone = timeZone,
        rawTimeZoneString = timeZoneId,
        postponedInfo = dates?.getLiveEventPostponedInfo(timeZone, showEventTime.getBoolValue()),
        originalTicketDatetime = dates?.originStartDate,
        isEvent = isEvent.getBoolValue(),
        eventStatus = runCatching { EventStatus.from(eventStatus) }.getOrNull(),
        mainType = runCatching { LiveEventMainType.from(mainType) }.getOrNull() ?: LiveEventMainType.TICKET,
        subType = runCatching { subType?.let { LiveEventSubType.from(it) } }.getOrNull(),
        showEventDate = showEventDate.getBoolValue(),
        showEventTime = if (hasTimeslots?.getBoolValue() == true) false else showEventTime.getBoolValue(),
        hidden = hidden?.getBoolValue() ?: false,
        foregroundColorHex = fgColor,
        backgroundColorHex = bgColor,
        fanTicketImgUrl = fanTicketImg,
        defaultImageUrl = eventImg ?: artistImg,
        sessionCode = sessionCode,
        isMedalSession = isMedalSession?.getBoolValue() ?: false,
        genderBadge = genderBadge?.let { GenderBadge.from(it) },
        venue = venueModel(sql = this),
        seatMapUrl = seatmapUrl,
        artist = artistModel(this),
        barcodeDate = eventStartDate(this),
        artworkImageUrl = artworkImgUrl
    )
}
