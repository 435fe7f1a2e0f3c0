/*
 * Turns generated event payloads into domain models: a full event becomes a CatalogDetailModel,
 * and a short event entry becomes a LiveEvent with its nested venue and artist. Date strings are
 * read as local date-times and placed in time using the event's own timezoneOffset. Enum-like
 * codes go through runCatching, so an unknown code becomes null, or TICKET for the main type,
 * instead of stopping the mapping. For short entries, start, end and postponement handling is
 * passed to DateTransformerForEvent, which receives only the ECS-side values.
 */
package com.dravirix.moa.wallet.data.liveevent.mapper

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.catalog.CatalogDetailModel
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ServiceNews
import com.dravirix.moa.wallet.api.liveevent.models.catalog.ShowServiceNews
import com.dravirix.moa.wallet.api.liveevent.models.event.Artist
import com.dravirix.moa.wallet.api.liveevent.models.event.EventStatus
import com.dravirix.moa.wallet.api.liveevent.models.event.GenderBadge
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.api.liveevent.models.event.Venue
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventModel
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventShort
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1ServiceNews
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1VenueShort
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1ArtistShort

import kotlin.time.Instant

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

fun ECSV1EventModel.toDomainModel(): CatalogDetailModel {
    // This is a local function so that it can read the receiver's timezoneOffset. With no offset,
    // every date becomes null even when its string is present, and parse or zone errors also give
    // null. For example, 18:00 local time with offset "+09:00" becomes 09:00 UTC.
    fun parseInstant(dateString: String?): Instant? {
        val tzOffset = timezoneOffset ?: return null
        return dateString?.let {
            runCatching {
                LocalDateTime
                    .parse(it)
                    .toInstant(timeZone = TimeZone.of(tzOffset))
            }.getOrNull()
        }
    }
    // Both eventDate and endDate go through the same offset. An unrecognised eventStatus code
    // becomes null.
    return CatalogDetailModel(
        webEventId = eventId,
        tdlEventId = tdlEventId,
        eventImg = eventImg,
        fanTicketImg = fanTicketImg,
        eventDate = parseInstant(eventDate),
        endDate = parseInstant(endDate),
        timezoneOffset = timezoneOffset,
        eventStatus = eventStatus?.let { runCatching { EventStatus.from(it.value) }.getOrNull() },
        serviceNews = serviceNews?.toDomainModel(),
        seriesText = seriesText
    )
}

/**
 * Returns null when showServiceNews and url are both missing, so callers never get an empty
 * ServiceNews. An unknown showServiceNews code that comes with a url still produces an object,
 * with a null flag.
 */
fun ECSV1ServiceNews.toDomainModel(): ServiceNews? {
    if (this.showServiceNews == null && this.url == null) return null
    return ServiceNews(
        showServiceNews = this.showServiceNews?.let { runCatching { ShowServiceNews.from(it.value) }.getOrNull() },
        url = this.url,
    )
}

fun ECSV1EventShort.toDomainModel(
    tdlEventId: String,
): LiveEvent {
    // Dates are computed only for entries with isEvent set; other entries get null start, end and
    // postponedInfo. The ticket-side inputs are always null here.
    val eventDates = if (!isEvent) null else DateTransformerForEvent(
        ticketStartString = null,
        ecsStartString = this.eventDate,
        ticketEndString = null,
        ecsEndString = this.endDate,
        ticketTimeZone = null,
        ecsTimeZone = this.timezoneOffset
    ).defineDates()
    // This is null when no offset is given. The same zone is stored on the LiveEvent and passed to
    // the postponed-info calculation.
    val timezone = this.timezoneOffset?.let(TimeZone::of)
    // The default image falls back to the artist image when eventImg is null. isMedalSession is
    // false when there are no badges. The venue is kept only if showVenue is true, even when venue
    // data is present.
    return LiveEvent(
        tdlEventId = tdlEventId,
        webEventId = this.eventId,
        name = this.name,
        startDate = eventDates?.startDate,
        endDate = eventDates?.endDate,
        timeZone = timezone,
        postponedInfo = eventDates?.getLiveEventPostponedInfo(timezone, this.showEventTime),
        isEvent = this.isEvent,
        eventStatus = this.eventStatus?.let { runCatching { EventStatus.from(it.value) }.getOrNull() },
        mainType = this.mainType?.let { runCatching { LiveEventMainType.from(it.value) }.getOrNull() }
            ?: LiveEventMainType.TICKET,
        subType = this.subType?.let { runCatching { LiveEventSubType.from(it.value) }.getOrNull() },
        showEventDate = this.showEventDate,
        showEventTime = this.showEventTime,
        defaultImageUrl = eventImg ?: this.artist?.artistImg,
        sessionCode = sessionCode,
        isMedalSession = badges?.isMedalSession ?: false,
        genderBadge = badges?.gender?.value?.let(GenderBadge::from),
        venue = if (this.showVenue) this.venue?.toDomainModel() else null,
        artist = this.artist?.toDomainModel(),
        artworkImageUrl = this.artworkImg,
    )
}

/**
 * A field-for-field copy that drops the venue prefix from the names.
 */
fun ECSV1VenueShort.toDomainModel(): Venue {
    return Venue(
        id = this.venueId,
        name = this.venueName,
        city = this.venueCity,
        imageUrl = this.venueImg,
    )
}

/**
 * A field-for-field copy that drops the artist prefix from the names.
 */
fun ECSV1ArtistShort.toDomainModel(): Artist {
    return Artist(
        id = this.artistId,
        name = this.artistName,
        imageUrl = this.artistImg,
    )
}
