/*
 * Turns order-ticket service objects into database rows for orders, order tickets, ticket-to-event
 * links and events. Print and personalization data are encoded as JSON strings with the same
 * entity serializers that the ticket mapper later decodes. Event rows are built from a single
 * ticket: most columns get fixed defaults or null, and the event date string is normalized, parsed
 * and split into a local date-time and a UTC-offset label. A date that cannot be parsed is logged
 * and leaves both date columns null.
 */
package com.dravirix.moa.wallet.data.common.persistence.mappings

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.data.common.getLongValue
import com.dravirix.moa.core.data.wallet.EventSQL
import com.dravirix.moa.core.data.wallet.OrderSQL
import com.dravirix.moa.core.data.wallet.OrderTicketSQL
import com.dravirix.moa.core.data.wallet.TicketSQL
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PersonalizationEntity
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PrintDataEntity
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventMainType
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventStatus
import com.dravirix.moa.wallet.generated.orderticket.OTV1Order
import com.dravirix.moa.wallet.generated.orderticket.OTV1PersonalizationData
import com.dravirix.moa.wallet.generated.orderticket.OTV1Ticket

import kotlinx.datetime.format.DateTimeComponents
import kotlinx.serialization.json.Json

/**
 * Uses the default configuration, matching the decoder in the ticket mapper so stored strings read
 * back with the same field names.
 */
private val json = Json

/**
 * Order object mapping to SQL object.
 */
fun OTV1Order.toSqlObject(): OrderSQL = OrderSQL(
    orderNumber = this.orderNumber.toString(),
    orderDate = this.orderDate,
    ticketsNumber = this.ticketsNumber.toLong(),
    fansaleUrlPathSeatBase = this.fansaleUrlPathSeatBase,
    priceFormatted = this.orderSum.formatted,
    financialState = this.paymentState.financialState?.toLong(),
    paymentState = this.paymentState.state?.value
)

/**
 * Order Ticket print data to JSON string.
 */
private fun OTV1Ticket.printDataToText(): String {
    // Only the seating fields are filled, and the remaining thirteen positional arguments are
    // null. A string is always produced, so rows from this mapper never have null o_printData.
    return json.encodeToString(
        PrintDataEntity.serializer(),
        PrintDataEntity(
            entrance = this.entrance,
            area = this.area,
            row = this.row,
            seat = this.seat,
            seatInfo = this.seatInfo,
            sector = this.sector,
            table = this.table,
            null, null, null, null, null, null, null, null, null, null, null, null, null
        )
    )
}

/**
 * Order Ticket object mapping to SQL object.
 */
fun OTV1Ticket.toSqlObject(no: String): OrderTicketSQL = OrderTicketSQL(
    o_tdlTicketId = this.tdlTicketId.toString(),
    o_orderNo = no,
    o_tdlEventId = this.tdlEventId.toString(),
    o_ticketState = this.ticketState.value,
    o_ticketType = this.ticketType.value,
    o_resalableOnFanSale = this.resalableOnFanSale.getLongValue(),
    o_resaleState = this.resaleState.value,
    o_fansaleUrlPathSeat = this.fansaleUrlPathSeat,
    o_ticketDirectURL = this.ticketDirectURL,
    o_timeslotStart = this.timeslot?.startDate,
    o_timeslotEnd = this.timeslot?.endDate,
    o_barcodeURL = this.eTicketDownloadURL?.barcodeURL,
    o_htmlURL = this.eTicketDownloadURL?.htmlURL,
    o_walletURL = this.eTicketDownloadURL?.walletURL,
    o_googleURL = this.eTicketDownloadURL?.googleURL,
    o_personalizationData = this.personalizationData?.toSqlObject(),
    o_printData = this.printDataToText()
)

/**
 * Personalization data object mapping to JSON string.
 */
private fun OTV1PersonalizationData.toSqlObject(): String {
    // The passport fields are always null, and gender is stored by its value rather than as the
    // enum.
    return json.encodeToString(
        PersonalizationEntity.serializer(),
        PersonalizationEntity(
            firstName = firstName,
            lastName = lastName,
            salutation = salutation,
            title = title,
            street = street,
            zip = zip,
            city = city,
            poBox = poBox,
            poBoxZip = poBoxZip,
            stateAbbreviation = stateAbbreviation,
            countryCode = countryCode,
            gender = gender?.value,
            dateOfBirth = dateOfBirth,
            idCardNumber = idCardNumber,
            nationality = nationality,
            email = email,
            phone = phone,
            mobilePhone = mobilePhone,
            fax = fax,
            cpfBrazil = cpfBrazil,
            fiscalCode = fiscalCode,
            passport = null,
            passportCountry = null
        )
    )
}

/**
 * The row holds only the ticket id and event id, linking a ticket to its event.
 */
fun OTV1Ticket.toTicketObj(): TicketSQL = TicketSQL(
    tdlTicketId = this.tdlTicketId.toString(),
    tdlEventId = this.tdlEventId.toString()
)

/**
 * Codes 0 to 6 map to their own main types; any other number falls back to ticket, the same as
 * code 1.
 */
private fun mainTypeFrom(no: Int) = when (no) {
    0 -> ECSV1EventMainType.other
    1 -> ECSV1EventMainType.ticket
    2 -> ECSV1EventMainType.memberclub
    3 -> ECSV1EventMainType.linkEvent
    4 -> ECSV1EventMainType.voucher
    5 -> ECSV1EventMainType.package__2
    6 -> ECSV1EventMainType.product
    else -> ECSV1EventMainType.ticket
}

// inserts the missing colon into the UTC offset of a date string of the given length
private fun correctedOrderFormat(length: Int, string: String) =
    if (string.length == length) {
        // For a 24-character string of the shape yyyy-MM-ddTHH:mm:ss+hhmm, the offset sign sits at
        // index 19, so inserting at 22 turns +hhmm into +hh:mm. Strings of any other length come
        // back unchanged.
        StringBuilder(string).insert(22, ":").toString()
    } else {
        // already ok
        string
    }

/**
 * Any exception from correcting or parsing the date is logged, and the result is null, so the
 * event is stored without an initial start date or time zone.
 */
private fun OTV1Ticket.eventDateValues(length: Int): Pair<String, String>? =
    if (this.eventDate != null) {
        Logger.withTag("OTV1Ticket.toEventObject()").let { logger ->
            try {
                val eventDate = correctedOrderFormat(length, this.eventDate!!)
                // The ISO offset format expects the offset written with a colon, which is why the
                // string is corrected first.
                val datetime = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(eventDate)
                // Keeps the wall-clock time in the ticket's own offset rather than converting it
                // to UTC.
                val date = datetime.toLocalDateTime().toString()
                // A zero offset prints as Z and is stored as plain UTC; otherwise the offset is
                // appended, so +02:00 becomes UTC+02:00.
                val timezone = if (datetime.toUtcOffset().toString() != "Z") {
                    "UTC${datetime.toUtcOffset()}"
                } else {
                    "UTC"
                }
                Pair(date, timezone)
            } catch (e: Throwable) {
                logger.e { e.message ?: "parsingerror -${this.eventDate}-" }
                null
            }
        }
    } else {
        null
    }

fun OTV1Ticket.toEventObject(): EventSQL {
    // 24 is the length of the offset-without-colon form that correctedOrderFormat repairs.
    val eventDatePair = eventDateValues(24)

    // The event is visible with every display flag on and an unknown status. The ecs date fields,
    // artist, venue and styling fields stay null, and hasTimeslots is 1 exactly when the ticket
    // has a timeslot.
    return EventSQL(
        tdlEventId = this.tdlEventId.toString(),
        name = this.eventName,
        hidden = false.getLongValue(),
        webEventId = this.eventId.toString(),
        eventImg = null,
        fanTicketImg = null,
        isEvent = true.getLongValue(),
        showEventDate = true.getLongValue(),
        showEventTime = true.getLongValue(),
        showVenue = true.getLongValue(),
        eventStatus = ECSV1EventStatus.unknown.value,
        initStartDate = eventDatePair?.first,
        initEndDate = null,
        initTimeZone = eventDatePair?.second,
        ecsStartDate = null,
        ecsEndDate = null,
        ecsTimezone = null,
        mainType = mainTypeFrom(this.eventType).value,
        subType = null,
        hasTimeslots = (this.timeslot != null).getLongValue(),
        artistId = null,
        artistName = null,
        artistImg = null,
        venueId = null,
        venueName = null,
        venueCity = null,
        venueImg = null,
        sessionCode = null,
        seatmapUrl = null,
        bgColor = null,
        fgColor = null,
        isMedalSession = null,
        genderBadge = null,
        artworkImgUrl = null
    )
}
