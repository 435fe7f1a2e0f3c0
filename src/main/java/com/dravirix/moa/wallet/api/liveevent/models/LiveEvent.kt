package com.dravirix.moa.wallet.api.liveevent.models

import com.dravirix.moa.wallet.api.liveevent.models.event.Artist
import com.dravirix.moa.wallet.api.liveevent.models.event.EventStatus
import com.dravirix.moa.wallet.api.liveevent.models.event.GenderBadge
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventPostponedInfo
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import com.dravirix.moa.wallet.api.liveevent.models.event.Venue

import kotlin.time.Instant

import kotlinx.datetime.TimeZone

/**
 * Wallet model of one live event, or of a box office when isEvent is false. Only tdlEventId and
 * name must be passed; name has no default even though it may be null, so callers must state it
 * explicitly. The other fields default to an ordinary, visible ticket event: mainType TICKET, date
 * and time shown, not hidden, not a medal session. As a data class, equality and copy() cover
 * every field, so two instances with the same tdlEventId but a different timeZone or status are
 * not equal.
 */
data class LiveEvent(
    val tdlEventId: String,
    val webEventId: String? = null,

    // The full event name
    val name: String?,

    // Event starting date and time
    val startDate: Instant? = null,

    // Event ending date and time
    val endDate: Instant? = null,

    val timeZone: TimeZone? = null,

    // This Time Zone String is sometimes in the form of sth like "[Europe/Moscow]"
    val rawTimeZoneString: String? = null,

    // info about this instance of the event being a postponed version of a now rescheduled event
    val postponedInfo: LiveEventPostponedInfo? = null,

    // original TicketDateTime of Postponed event version
    val originalTicketDatetime: Instant? = null,

    /** Is this an event (or a dummy object representing a box office) */
    val isEvent: Boolean = true,

    val eventStatus: EventStatus? = null,

    val mainType: LiveEventMainType = LiveEventMainType.TICKET,

    val subType: LiveEventSubType? = null,

    val showEventDate: Boolean = true,
    val showEventTime: Boolean = true,

    // hidden events should not be listed.
    val hidden: Boolean = false,

    // Color as hexadecimal as string
    val foregroundColorHex: String? = null,
    val backgroundColorHex: String? = null,


    // url of the fan ticket image
    val fanTicketImgUrl: String? = null,

    // url of the default ticket event image
    val defaultImageUrl: String? = null,

    // session code identifying the exact ticket session
    val sessionCode: String? = null,

    // whether this event is flagged as a medal ticket event
    val isMedalSession: Boolean = false,

    val genderBadge: GenderBadge? = null,

    val venue: Venue? = null,

    // The related seat map url
    val seatMapUrl: String? = null,

    // The event artist
    val artist: Artist? = null,

    // Barcode creation date
    val barcodeDate: Instant? = null,

    // Url of a custom artwork image from the backend
    val artworkImageUrl: String? = null,
)
