package com.dravirix.moa.core.data.wallet

/**
 * Event data for the MOA wallet.
 */
data class EventSQL(
    val tdlEventId: String,

    val name: String?,
    val hidden: Long?,
    val webEventId: String?,
    val eventImg: String?,

    val fanTicketImg: String?,
    val isEvent: Long,
    val showEventDate: Long,
    val showEventTime: Long,
    val showVenue: Long,

    // ===== Event Dates & Status =====
    val eventStatus: String,
    val initStartDate: String?,
    val initEndDate: String?,
    val initTimeZone: String?,
    val ecsStartDate: String?,
    val ecsEndDate: String?,
    val ecsTimezone: String?,

    val mainType: String,
    val subType: String?,
    val hasTimeslots: Long?,

    // ===== Event Artist =====
    val artistId: String?,
    val artistName: String?,
    val artistImg: String?,

    val venueId: String?,
    val venueName: String?,
    val venueCity: String?,
    val venueImg: String?,
    val sessionCode: String?,
    val seatmapUrl: String?,
    val bgColor: String?,
    val fgColor: String?,

    val isMedalSession: Long?,
    val genderBadge: String?,
    val artworkImgUrl: String?
)
