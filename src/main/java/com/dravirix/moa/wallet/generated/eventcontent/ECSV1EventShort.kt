/*
 * Holds a serializable short summary of an event: required id, name, display flags and status,
 * plus optional dates, images, types, artist, venue, session code, badges and seat map URL.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.Serializable

/**
 * Decoding fails if a property without a default is missing; the nullable properties default to
 * null, so input may leave them out.
 */
@Serializable
data class ECSV1EventShort(
    val eventId: String,
    val name: String,
    val isEvent: Boolean,
    val showEventDate: Boolean,
    val showEventTime: Boolean,
    val showVenue: Boolean,
    val eventStatus: ECSV1EventStatus,
    val eventDate: String? = null,
    val endDate: String? = null,
    val timezoneOffset: String? = null,
    val eventImg: String? = null,
    val artworkImg: String? = null,
    val fanTicketImg: String? = null,
    val mainType: ECSV1EventMainType? = null,
    val subType: ECSV1EventSubType? = null,
    val artist: ECSV1ArtistShort? = null,
    val venue: ECSV1VenueShort? = null,
    val sessionCode: String? = null,
    val badges: ECSV1Badges? = null,
    val staticSeatmapUrl: String? = null,
)
