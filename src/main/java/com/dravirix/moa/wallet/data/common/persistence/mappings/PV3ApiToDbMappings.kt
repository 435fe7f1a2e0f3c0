/*
 * Maps pass-service DTOs into database row objects for the wallet. The main pass mapper copies
 * scalar fields and turns Boolean flags into Long columns through getLongValue. It also encodes
 * the nested personalization and print data as JSON strings by way of the toSQLObject converters.
 * Ticket and placeholder event rows are derived from the same pass DTO, and blocked passes get
 * their own row type. The reconciliation column is computed by comparing the incoming pass with
 * the row already stored, so callers hand that stored row in.
 */
package com.dravirix.moa.wallet.data.common.persistence.mappings

import com.dravirix.moa.core.data.common.getLongValue
import com.dravirix.moa.core.data.wallet.BlockedPassSQL
import com.dravirix.moa.core.data.wallet.EventSQL
import com.dravirix.moa.core.data.wallet.PassSQL
import com.dravirix.moa.core.data.wallet.TicketSQL
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PersonalizationEntity
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PrintAuxiliaryDataEntity
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PrintDataEntity
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventMainType
import com.dravirix.moa.wallet.generated.eventcontent.ECSV1EventStatus
import com.dravirix.moa.wallet.generated.pass.PSBlockedPassDTO
import com.dravirix.moa.wallet.generated.pass.PSPassDTO
import com.dravirix.moa.wallet.generated.pass.PSPersonalizationDataDTO
import com.dravirix.moa.wallet.generated.pass.PSStateDTO
import com.dravirix.moa.wallet.generated.pass.PSTicketPrintDataDTO

import kotlinx.serialization.json.Json

/**
 * comparePass is used only to derive p_reconciliationSucceed. Optional DTO fields go through ?.
 * and stay null in their columns, while the non-null flags are always encoded. p_passType is
 * always written as null. returnAllowed lands in p_passRejectionAllowed and withdrawAllowed in
 * p_passWithdrawAllowed.
 */
internal fun PSPassDTO.toSqlObject(
    comparePass: PassSQL?,
): PassSQL {

    // The default Json instance is handed to both transform helpers, so the personalization and
    // print columns are encoded with the same settings.
    val json = Json
    return PassSQL(
        p_passId = this.passId,
        p_tdlTicketId = this.tdlTicketId,
        p_tdlEventId = this.tdlEventId,
        p_version = this.version,
        p_purchaserId = this.purchaserId,
        p_tdlOrderId = this.tdlOrderId,
        p_remainingClaims = this.remainingClaims?.toLong(),
        p_holderId = this.holderId,
        p_barCode = this.barCode,
        p_barCodeVisible = this.barCodeVisible,
        p_secure = this.secure?.getLongValue(),
        p_passStateValue = this.state.value,
        p_tdlPositionId = this.tdlPositionId,
        p_passType = null,
        p_mobileNumber = this.mobileNumber,
        p_tanRequired = this.tanRequired.getLongValue(),
        p_claimId = this.claimId,
        p_cancellationAllowed = this.cancellationAllowed.getLongValue(),
        p_repersonalizationAllowed = this.repersonalizationAllowed.getLongValue(),
        p_passRejectionAllowed = this.returnAllowed.getLongValue(),
        p_passWithdrawAllowed = this.withdrawAllowed.getLongValue(),
        p_resaleAllowed = this.resaleAllowed.getLongValue(),
        p_claimAllowed = this.claimAllowed.getLongValue(),
        p_passUsed = this.redeemed?.getLongValue(),
        p_personalizationData = this.transformPersonalizationData(json),
        p_printData = this.transformPrintData(json),
        p_timeslotStart = this.timeslot?.start,
        p_timeslotEnd = this.timeslot?.end,
        p_timeslotName = this.timeslot?.name,
        p_freePersonalization = this.freePersonalization?.getLongValue(),
        p_useExternalRepersonalization = this.useExternalRepersonalization?.getLongValue(),
        p_forwardStart = this.forwardingStart,
        p_forwardEnd = this.forwardingEnd,
        p_reconciliationSucceed = this.checkReconciliationSuccess(comparePass)?.getLongValue()
    )
}

/**
 * Yields null when the pass has no personalization data, leaving the column empty.
 * checkReconciliationSuccess later decodes this same JSON back into PersonalizationEntity, so the
 * encoded shape and the decoder have to stay in step.
 */
private fun PSPassDTO.transformPersonalizationData(json: Json): String? {
    return this.personalizationData?.let {
        val sql = it.toSQLObject()
        json.encodeToString(PersonalizationEntity.serializer(),sql)
    }
}

/**
 * Works like the personalization helper but for print data: null stays null, and otherwise the DTO
 * is converted to PrintDataEntity and encoded with its serializer.
 */
private fun PSPassDTO.transformPrintData(json: Json): String? {
    return this.printData?.let {
        val sql = it.toSQLObject()
        json.encodeToString(PrintDataEntity.serializer(),sql)
    }
}

/**
 * The ticket row carries only the link from ticket id to event id, both taken from the pass.
 */
internal fun PSPassDTO.toTicketObj(): TicketSQL =
    TicketSQL(
        tdlTicketId = this.tdlTicketId,
        tdlEventId = this.tdlEventId
    )

/**
 * Builds a placeholder event from the pass alone; fields the pass does not carry are null, status
 * is unknown, main type is ticket and every show flag is true. timeslotExists is passed in
 * because the pass alone does not decide it.
 */
internal fun PSPassDTO.toEventObj(timeslotExists: Boolean): EventSQL =
    EventSQL(
        tdlEventId = this.tdlEventId,
        name = this.event.name,
        hidden = false.getLongValue(),
        webEventId = null,
        eventImg = null,
        fanTicketImg = null,
        isEvent = true.getLongValue(),
        showEventDate = true.getLongValue(),
        showEventTime = true.getLongValue(),
        showVenue = true.getLongValue(),
        eventStatus = ECSV1EventStatus.unknown.value,
        initStartDate = this.event.date,
        initEndDate = this.event.endDate,
        initTimeZone = this.event.timeZone,
        ecsStartDate = null,
        ecsEndDate = null,
        ecsTimezone = null,
        mainType = ECSV1EventMainType.ticket.value,
        subType = null,
        hasTimeslots = timeslotExists.getLongValue(),
        artistId = null,
        artistName = null,
        artistImg = null,
        venueId = null,
        venueName = null,
        venueCity = null,
        venueImg = null,
        sessionCode = null,
        seatmapUrl = null,
        bgColor = this.printData?.backgroundColor,
        fgColor = this.printData?.primaryColor,
        isMedalSession = null,
        genderBadge = null,
        artworkImgUrl = null
    )

/**
 * A blocked pass is written without a TAN job; a missing mobile number is stored empty.
 */
internal fun PSBlockedPassDTO.toSqlObject() = BlockedPassSQL(
    b_passId = this.passId,
    b_tdlEventId = this.tdlEventId,
    b_tdlTicketId = this.tdlTicketId,
    b_mobileNumber = this.mobileNumber.orEmpty(),
    b_jobId = null,
    b_isValidate = 0L
)

/**
 * Copies the print data of a pass for storage.
 */
internal fun PSTicketPrintDataDTO.toSQLObject(): PrintDataEntity {
    // The source field barCode is stored as barcode. A null auxiliary list stays null, and each
    // auxiliary entry is copied field by field into its own entity.
    return PrintDataEntity(
        entrance = entrance,
        area = area,
        row = row,
        seat = seat,
        seatInfo = seatInfo,
        sector = sector,
        table = table,
        stand = stand,
        access = access,
        printTitle = printTitle,
        additionalTitle1 = additionalTitle1,
        additionalTitle2 = additionalTitle2,
        eventDateTime = eventDateTime,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        backgroundColor = backgroundColor,
        auxiliary = auxiliary?.map {
            // The relevance value is copied unchanged, so any ordering or filtering by relevance
            // is left to whoever reads the entity.
            PrintAuxiliaryDataEntity(
                labelText = it.labelText,
                textValue = it.textValue,
                imageUrl = it.imageUrl,
                linkUrl = it.linkUrl,
                relevance = it.relevance
            )
        },
        barcode = barCode,
        admissionInfo = admissionInfo,
        admissionTimePeriod = admissionTimePeriod,
        personalizationData = personalizationData
    )
}

/**
 * companyName and addressLine2 are always null here, whatever the DTO holds. gender and
 * countryIdentifier are stored as their raw value strings, not as enum objects.
 */
internal fun PSPersonalizationDataDTO.toSQLObject(): PersonalizationEntity {
    return PersonalizationEntity(
        firstName = this.firstName,
        lastName = this.lastName,
        salutation = this.salutation,
        title = this.title,
        street = this.street,
        zip = this.zip,
        city = this.city,
        poBox = this.poBox,
        poBoxZip = this.poBoxZip,
        stateAbbreviation = this.stateAbbreviation,
        countryCode = this.countryCode,
        gender = this.gender?.value,
        dateOfBirth = this.dateOfBirth,
        idCardNumber = this.idCardNumber,
        nationality = this.nationality,
        email = this.email,
        phone = this.phone,
        mobilePhone = this.mobilePhone,
        fax = this.fax,
        companyName = null,
        addressLine2 = null,
        countryIdentifier = this.countryIdentifier?.value,
        countryIdentifierValue = this.countryIdentifierValue
    )
}

/**
 * Returns null unless the incoming state is ASSIGNED and the stored row's state value is BLOCKED.
 * In that case the result is a Boolean, which toSqlObject encodes into p_reconciliationSucceed.
 * For example, a stored blocked pass with firstName "A" and an incoming assigned pass with
 * firstName "B" gives true. Identical data gives false, and a missing personalization on either
 * side gives false.
 */
internal fun PSPassDTO.checkReconciliationSuccess(storedPass: PassSQL?): Boolean? {
    if (
        this.state == PSStateDTO.ASSIGNED &&
        storedPass?.p_passStateValue ==
        PSStateDTO.BLOCKED.value
    ) {
        val json = Json
        // decodeFromString throws a SerializationException if the stored string is not valid JSON
        // for PersonalizationEntity, and that exception propagates out of toSqlObject.
        val pastPersonalization = storedPass?.p_personalizationData?.let {
            json.decodeFromString<PersonalizationEntity>(it)
        }
        // The incoming data goes through the same toSQLObject as the stored column did. Both sides
        // therefore have the same shape, including the always-null companyName and addressLine2,
        // before they are compared with !=.
        val updatedPersonalization = this.personalizationData?.toSQLObject()

        // a blocked pass that got assigned again is reconciled when its personalization changed
        return pastPersonalization != null &&
            updatedPersonalization != null &&
            pastPersonalization != updatedPersonalization
    }

    return null
}
