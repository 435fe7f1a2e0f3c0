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

private val json = Json

/**
 * Order object mapping to SQL object.
 */
fun OTV1Order.toSqlObject(): OrderSQL = OrderSQL(
    o_no = this.orderNumber.toString(),
    o_orderDate = this.orderDate,
    o_orderTicketsNr = this.ticketsNumber,
    o_fansaleUrlPathSeatBase = this.fansaleUrlPathSeatBase,
    o_orderSum = this.orderSum.formatted,
    o_financialState = this.paymentState.financialState?.toLong(),
    o_state = this.paymentState.state?.value
)

/**
 * Order Ticket print data to JSON string.
 */
private fun OTV1Ticket.printDataToText(): String {
    // Only the location fields known to the order ticket are filled; the trailing positional nulls
    // leave every other print-data field empty.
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
    o_no = no,
    o_tdlEventId = this.tdlEventId.toString(),
    o_ticketState = this.ticketState.value,
    o_ticketType = this.ticketType.value,
    o_resaleOnFansale = getLongValue(this.resalableOnFanSale),
    o_resaleState = this.resaleState.value,
    o_fansaleUrlPathSeat = this.fansaleUrlPathSeat,
    o_ticketDirectURL = this.ticketDirectURL,
    o_timeslotStart = this.timeslot?.startDate,
    o_timeslotEnd = this.timeslot?.endDate,
    o_eTicket_barcodeURL = this.eTicketDownloadURL?.barcodeURL,
    o_eTicket_htmlURL = this.eTicketDownloadURL?.htmlURL,
    o_eTicket_walletURL = this.eTicketDownloadURL?.walletURL,
    o_eTicket_googleURL = this.eTicketDownloadURL?.googleURL,
    o_personalizationData = this.personalizationData?.toSqlObject(),
    o_printData = this.printDataToText()
)

/**
 * Personalization data object mapping to JSON string.
 */
private fun OTV1PersonalizationData.toSqlObject(): String {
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

fun OTV1Ticket.toTicketObj(): TicketSQL = TicketSQL(
    tdlTicketId = this.tdlTicketId.toString(),
    tdlEventId = this.tdlEventId.toString()
)

/**
 * Unknown numbers fall back to ticket, the same as 1.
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
        // For a 24-character string the offset starts at index 22, so "2024-05-01T20:00:00+0200"
        // becomes "...+02:00", which the ISO offset format accepts.
        StringBuilder(string).insert(22, ":").toString()
    } else {
        // already ok
        string
    }

private fun OTV1Ticket.eventDateValues(length: Int): Pair<String, String>? =
    if (this.eventDate != null) {
        Logger.withTag("OTV1Ticket.toEventObject()").let { logger ->
            try {
                // Strings of any other length pass through unchanged and must already be valid for
                // the ISO parser.
                val eventDate = correctedOrderFormat(length, this.eventDate!!)
                val datetime = DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET.parse(eventDate)
                val date = datetime.toLocalDateTime().toString()
                // A zero offset prints as "Z" and is stored as plain "UTC"; others become e.g.
                // "UTC+02:00".
                val timezone = if (datetime.toUtcOffset().toString() != "Z") {
                    "UTC${datetime.toUtcOffset()}"
                } else {
                    "UTC"
                }
                Pair(date, timezone)
            } catch (e: Throwable) {
                // Any parse error is logged and gives null, so the event is still stored without
                // date or timezone.
                logger.error { e.message ?: "parsingerror -${this.eventDate}-" }
                null
            }
        }
    } else {
        null
    }

fun OTV1Ticket.toEventObject(): EventSQL {
    // 24 is the length of a timestamp whose offset lacks its colon, e.g. "+0200".
    val eventDatePair = eventDateValues(24)

    return EventSQL(
        e_tdlEventId = this.tdlEventId.toString(),
        e_eventName = this.eventName,
        e_contectTdlTemplateId = getLongValue(false),
        e_contentId = this.eventId.toString(),
        e_contentName = null,
        e_contentDescription = null,
        e_isMainTypeTicket = getLongValue(
            listOf(0, 1, 3).contains(this.eventType)
        ),
        e_ticketServiceInfoVisible = getLongValue(true),
        e_ticketServiceEmailVisible = getLongValue(true),
        e_ticketServicePrivacyVisible = getLongValue(true),
        e_status = ECSV1EventStatus.unknown.value,
        e_eventDate = eventDatePair?.first,
        e_eventDateUTC = null,
        e_eventDateTimeZone = eventDatePair?.second,
        e_timzoneDiff = null,
        e_promoterId = null,
        e_providerId = null,
        e_mainType = ECSV1EventMainType.ticket.value,
        e_mainTypeDetail = null,
        e_hasTimeslots = getLongValue(this.timeslot != null),
        e_credits = null,
        e_venueId = null,
        e_venueName = null,
        e_venueCapacity = null,
        e_pachetSchlau = null,
        e_startDate = null,
        e_endDate = null,
        e_showtag = null,
        e_background = null,
        e_boxOfficeCheapestPrice = null,
        e_admissionType = null,
        e_isCancelled = getLongValue(false),
        e_cancelledUpdateTime = null,
        e_cancelledInfo = null
    )
}
