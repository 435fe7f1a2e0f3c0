package com.dravirix.moa.wallet.data.common.persistence.mapper

import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.data.wallet.OrderTicketSQL
import com.dravirix.moa.core.data.wallet.PassSQL
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.order.models.OrderTicket
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.models.Ticket
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData
import com.dravirix.moa.wallet.api.ticket.models.TimeslotEntranceTimes
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PersonalizationEntity
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PrintDataEntity
import com.dravirix.moa.wallet.data.common.persistence.entitiy.TicketEntity
import com.dravirix.moa.wallet.generated.orderticket.OTV1TicketType

import kotlin.time.Instant

import kotlinx.serialization.json.Json

/**
 * Interpret the ticket entity as domain Ticket
 */
fun TicketEntity.toDomainModel(
    customerId: String?,
    liveEvent: LiveEvent?,
    now: Instant,
    suppressAllowedActions: Boolean,
    crashLogger: LoggingService? = null,
): Ticket {
    // Entrance times come from the pass part when it yields a value; when pass times are absent or
    // fail to parse, the result is null and the order ticket's timeslot is used instead.
    return Ticket(
        tdlTicketId = this.tdlTicketId,
        pass = passEntity?.toDomainModel(customerId, liveEvent, now, suppressAllowedActions, crashLogger),
        orderTicket = orderTicketEntity?.toDomainModel(blockedPassEntity, crashLogger),
        printData = this.getPrintData(crashLogger),
        personalizationData = this.getPersonalizationData(crashLogger),
        isETicket = this.isETicket(),
        timeslotEntranceTimes = passEntity?.toEntranceTimes(crashLogger) ?: orderTicketEntity?.getEntranceTimes(crashLogger)
    )
}

/**
 * Both bounds must be present, so a single missing bound gives null. A string that Instant.parse
 * rejects is caught, logged with the event and ticket ids, and also gives null. Order-ticket
 * timeslots carry no name.
 */
private fun OrderTicketSQL.getEntranceTimes(crashLogger: LoggingService? = null) = runCatching {
    val timeslotStart = this.o_timeslotStart
    val timeslotEnd = this.o_timeslotEnd
    if (timeslotStart != null && timeslotEnd != null) {
        TimeslotEntranceTimes(
            entranceStart = Instant.parse(timeslotStart),
            entranceEnd = Instant.parse(timeslotEnd),
            timeslotName = null
        )
    } else {
        null
    }
}.onFailure {
    //log failing conversion
    crashLogger?.logExceptionMapping(
        "TicketEntityToTicket",
        "OrderTicketSQL.getEntranceTimes parse failed ${this.o_tdlEventId}/${this.o_tdlTicketId}", it
    )
}.getOrNull()

/**
 * Follows the same rules as the order-ticket variant but keeps the pass's timeslot name, and it is
 * not private, so code outside this file can call it.
 */
fun PassSQL.toEntranceTimes(crashLogger: LoggingService? = null) = runCatching {
    val timeslotStart = this.p_timeslotStart
    val timeslotEnd = this.p_timeslotEnd
    if (timeslotStart != null && timeslotEnd != null) {
        TimeslotEntranceTimes(
            entranceStart = Instant.parse(timeslotStart),
            entranceEnd = Instant.parse(timeslotEnd),
            timeslotName = this.p_timeslotName,
        )
    } else {
        null
    }
}.onFailure {
    //log failing conversion
    crashLogger?.logExceptionMapping(
        "TicketEntityToTicket",
        "PassSQL.toEntranceTimes parse failed ${this.p_tdlEventId}/${this.p_tdlTicketId}", it
    )
}.getOrNull()

/**
 * The default Json configuration rejects unknown keys, so a stored string with an extra field
 * fails to decode and that field ends up null.
 */
private val json = Json

/**
 * A null string returns null without logging; malformed JSON is logged with the event and ticket
 * ids and also yields null.
 */
private fun deserializePrintData(
    crashLogger: LoggingService?,
    entity: TicketEntity,
    printDataString: String?,
): TicketPrintData? =
    printDataString?.let {
        runCatching {
            json.decodeFromString(PrintDataEntity.serializer(), it).toDomainModel()
        }.onFailure { t ->
            crashLogger?.logExceptionMapping(
                "TicketEntityToTicket",
                "printData decode failed ${entity.tdlEventId}/${entity.tdlTicketId}",
                t
            )
        }
            .getOrNull()
    }

/**
 * While the pass is ISSUING and the order ticket has print data, the order ticket's data wins.
 * Otherwise the pass's own print data is used, even if it is null. Without a pass, the order
 * ticket's data is used, and the result is null when neither part exists.
 */
private fun TicketEntity.getPrintData(crashLogger: LoggingService?): TicketPrintData? {
    if (this.passEntity != null) {
        if (this.passEntity.p_passStateValue == PassState.ISSUING.value
            && this.orderTicketEntity?.o_printData != null
        ) {
            return deserializePrintData(crashLogger, this, this.orderTicketEntity.o_printData)
        } else {
            return deserializePrintData(crashLogger, this, this.passEntity.p_printData)
        }
    } else {
        return deserializePrintData(crashLogger, this, this.orderTicketEntity?.o_printData)
    }
}

private fun deserializePersonalizationData(
    crashLogger: LoggingService?,
    entity: TicketEntity,
    personalizationDataString: String?
): PersonalizationData? =
    personalizationDataString?.let {
        runCatching {
            json.decodeFromString(PersonalizationEntity.serializer(), it).toDomainModel()
        }.onFailure { t ->
            crashLogger?.logExceptionMapping(
                "TicketEntityToTicket",
                "personalizationData decode failed ${entity.tdlEventId}/${entity.tdlTicketId}",
                t
            )
        }.getOrNull()
    }

/**
 * There is no state check here: whenever a pass part exists, its personalization string is used
 * even if it is null, and the order ticket is not consulted.
 */
private fun TicketEntity.getPersonalizationData(crashLogger: LoggingService?): PersonalizationData? =
    when {
        this.passEntity != null -> deserializePersonalizationData(
            crashLogger,
            this,
            this.passEntity.p_personalizationData
        )

        this.orderTicketEntity != null -> deserializePersonalizationData(
            crashLogger,
            this,
            this.orderTicketEntity.o_personalizationData
        )

        else -> null
    }

/**
 * Any row with a pass part counts as an e-ticket. Otherwise the order-ticket type must equal the
 * E_TICKET or PASS value. Because let also runs on null, a row with no order ticket compares null
 * against both values and gives false.
 */
private fun TicketEntity.isETicket(): Boolean = when {
    this.passEntity != null -> true
    else -> {
        this.orderTicketEntity?.o_ticketType.let {
            it == OTV1TicketType.E_TICKET.value || it == OTV1TicketType.PASS.value
        }
    }
}
