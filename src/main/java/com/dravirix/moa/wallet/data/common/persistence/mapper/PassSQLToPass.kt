/*
 * Builds a TicketPass domain model from a stored PassSQL row and decides which call-to-action
 * entries the current customer gets. Holder and purchaser flags come from comparing the row's ids
 * with customerId. The pass state then selects actions, and the ASSIGNED branch asks
 * defineTransferStartAction for a transfer window. That window is anchored on an admission start
 * (timeslot start, else live event start) shifted by the forward durations. Stored JSON, duration
 * and instant strings are parsed leniently: a failure is logged to the optional crashLogger and
 * only that field becomes null.
 */
package com.dravirix.moa.wallet.data.common.persistence.mapper

import com.dravirix.moa.core.api.logging.LoggingService
import com.dravirix.moa.core.data.common.getBoolValue
import com.dravirix.moa.core.data.wallet.PassSQL
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.pass.models.PassState
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PersonalizationEntity
import com.dravirix.moa.wallet.data.common.persistence.entitiy.PrintDataEntity
import com.dravirix.moa.wallet.data.common.takeIfNotBlank
import kotlin.time.Duration
import kotlin.time.Instant
import kotlinx.serialization.json.Json

/**
 * Default Json configuration: unknown keys in stored print or personalization JSON make decoding
 * throw, and the catch blocks below turn that into a null field.
 */
private val json = Json

/**
 * Returns null for null input and for any string Duration.parse rejects; it accepts ISO-8601 such
 * as "PT2H" and Kotlin's format such as "2h". On failure the raw text is passed to crashLogger
 * when one is given.
 */
private fun parseDurationOrNull(raw: String?, crashLogger: LoggingService?): Duration? =
    try {
        raw?.let { Duration.parse(it) }
    } catch (e: Throwable) {
        crashLogger?.logExceptionMapping("PassSQLToPass", "parseDurationOrNull failed $raw", e)
        null
    }

/**
 * Same contract as parseDurationOrNull, for instants; Instant.parse expects an ISO-8601 timestamp.
 */
private fun parseInstantOrNull(raw: String?, crashLogger: LoggingService?): Instant? =
    try {
        raw?.let { Instant.parse(it) }
    } catch (e: Throwable) {
        crashLogger?.logExceptionMapping("PassSQLToPass", "parseInstantOrNull failed $raw", e)
        null
    }

fun PassSQL.toDomainModel(
    customerId: String?,
    liveEvent: LiveEvent?,
    now: Instant,
    suppressAllowedActions: Boolean = false,
    crashLogger: LoggingService? = null
): TicketPass {
    // Both flags require a non-null id, so a null customerId never makes the user holder or
    // purchaser, even when the pass ids are also null.
    val isHolder = p_holderId != null && p_holderId == customerId
    val isPurchaser = p_purchaserId != null && p_purchaserId == customerId
    // Fall back to UNKNOWN for unrecognized pass state values
    val state: PassState = PassState.from(this.p_passStateValue) ?: PassState.UNKNOWN

    val actions = mutableListOf<TicketCTA>()

    // Actions are only computed for the holder and only when not suppressed; a purchaser who is
    // not the holder gets an empty list. States other than ASSIGNED, RESALE and PENDING_CLAIM add
    // nothing.
    if (isHolder && !suppressAllowedActions) when(state) {
        PassState.ASSIGNED -> {
            // The order of the add calls fixes the list order: cancellation, transfer start, hand
            // back, re-personalization, fan sale. A null flag counts as not allowed.
            if (p_cancellationAllowed != null && p_cancellationAllowed.getBoolValue()) {
                actions.add(TicketCTA.Basic.REQUEST_CANCELLATION)
            }

            defineTransferStartAction(
                pass = this,
                liveEvent = liveEvent,
                now = now,
                crashLogger = crashLogger
            )?.let { actions.add(it) }

            // Hand back is skipped when the holder is also the purchaser.
            if (!isPurchaser) {
                if (p_passRejectionAllowed != null &&
                    p_passRejectionAllowed.getBoolValue()
                ) {
                    actions.add(TicketCTA.Basic.HAND_BACK_HOLDER)
                }
            }
            if (p_repersonalizationAllowed != null &&
                p_repersonalizationAllowed.getBoolValue()
            ) {
                actions.add(TicketCTA.Basic.RE_PERSONALIZATION)
            }
            if (p_resaleAllowed != null && p_resaleAllowed.getBoolValue()) {
                actions.add(TicketCTA.Basic.FAN_SALE)
            }
        }

        PassState.RESALE ->
            actions.add(TicketCTA.Basic.FAN_SALE_PENDING)

        PassState.PENDING_CLAIM -> {
            actions.add(TicketCTA.Transfer.TransferReset)
        }

        else -> {}
    }

    return TicketPass(
        id = p_passId,
        holderId = p_holderId,
        barcode = p_barCode,
        state = state,
        tdlEventId = p_tdlEventId,
        orderId = p_tdlOrderId,
        printData = p_printData?.let {
            try {
                json.decodeFromString<PrintDataEntity>(it).toDomainModel()
            } catch (e: Throwable) {
                crashLogger?.logExceptionMapping("PassSQLToPass", "printData decode failed", e)
                null
            }
        },
        personalizationData = p_personalizationData?.let {
            try {
                json.decodeFromString<PersonalizationEntity>(it).toDomainModel()
            } catch (e: Throwable) {
                crashLogger?.logExceptionMapping(
                    "PassSQLToPass",
                    "personalizationData decode failed ${p_tdlEventId}/${p_tdlTicketId}",
                    e
                )
                null
            }
        },
        isCurrentUserPassHolder = isHolder,
        isCurrentUserPassPurchaser = isPurchaser,
        wasForwardedToCustomerAsHolder = p_purchaserId != p_holderId && isHolder,
        wasForwardedToCustomerAsPurchaser = p_purchaserId != p_holderId && isPurchaser,
        claimId = p_claimId,
        barcodeVisibleBeforeEventStartDuration = parseDurationOrNull(p_barCodeVisible?.takeIfNotBlank(), crashLogger),
        wasScanned = p_passUsed != null && p_passUsed.getBoolValue(),
        allowedActions = actions,
        repersonalizationIsFreeOfCharge = p_freePersonalization?.let { it.getBoolValue() },
        useExternalRepersonalization = p_useExternalRepersonalization?.let { it.getBoolValue() },
        reconciliationIsSuccess = p_reconciliationSucceed?.let { it.getBoolValue() },
        timeslotEntranceTimes = this.toEntranceTimes(),
    )
}

private fun defineTransferStartAction(
    pass: PassSQL,
    liveEvent: LiveEvent?,
    now: Instant,
    crashLogger: LoggingService?
): TicketCTA.Transfer.TransferStart? {
    // A null claim-allowed flag returns no transfer action at all, even when forward start or end
    // durations are set. So the forwardStart and forwardEnd checks only matter when claimAllowed
    // is false.
    val claimAllowed = pass.p_claimAllowed?.let { it.getBoolValue() } ?: return null
    if (
        claimAllowed ||
        pass.p_forwardStart != null ||
        pass.p_forwardEnd != null
    ) {
        val admissionStartTime = resolveAdmissionStartTime(pass, liveEvent, crashLogger)
        // When claiming is allowed, only the end offset matters. The window is active until now
        // passes admission start minus forwardEnd, then expired. A null anchor or an unparseable
        // end gives an open-ended active window.
        if (pass.p_claimAllowed != null && pass.p_claimAllowed.getBoolValue()) {
            val cutoffEnd = resolveTransferEndTime(
                admissionStartTime = admissionStartTime,
                rawDuration = pass.p_forwardEnd,
                crashLogger = crashLogger
            )
            // Past the cutoff the window is expired; otherwise it is active
            if (cutoffEnd != null && now > cutoffEnd) {
                return TicketCTA.Transfer.TransferStart(TicketCTA.Transfer.TransferStart.State.ExpiredWindow(cutoffEnd))
            }
            return TicketCTA.Transfer.TransferStart(TicketCTA.Transfer.TransferStart.State.ActiveWindow(cutoffEnd))
        }

        // Claiming is not allowed but a forward offset exists, so a start and end window is built.
        // Example: admission 18:00, forwardStart "PT48H" and forwardEnd "PT2H" give a start 48h
        // earlier and an end at 16:00. Before the start the state is pending, after 16:00 it is
        // expired, otherwise it is active.
        val activationStartTime = resolveTransferStartTime(
            admissionStartTime = admissionStartTime,
            rawDuration = pass.p_forwardStart,
            crashLogger = crashLogger
        )
        val cutoffTime = resolveTransferEndTime(
            admissionStartTime = admissionStartTime,
            rawDuration = pass.p_forwardEnd,
            crashLogger = crashLogger
        )

        val state = computeTransferCTAState(
            now = now,
            startAt = activationStartTime,
            endAt = cutoffTime
        )

        return TicketCTA.Transfer.TransferStart(state)
    }
    return null
}

private fun resolveAdmissionStartTime(
    pass: PassSQL,
    liveEvent: LiveEvent?,
    crashLogger: LoggingService?
): Instant? {
    // A parsed timeslot start wins. A missing or unparseable timeslot falls back to
    // liveEvent.startDate, and with neither there is no anchor, so no start or end bound exists.
    val timeslotStart = parseInstantOrNull(pass.p_timeslotStart?.takeIfNotBlank(), crashLogger)
    if (timeslotStart != null) return timeslotStart

    return liveEvent?.startDate
}

private fun resolveTransferStartTime(
    admissionStartTime: Instant?,
    rawDuration: String?,
    crashLogger: LoggingService?
): Instant? {
    // Without an admission start there is no start bound, so the window can never be pending.
    if (admissionStartTime == null) return null

    // A missing or unparseable offset makes the start equal the admission start. Because
    // absoluteValue is used, both "PT2H" and "-PT2H" move the start 2h earlier.
    val offset = rawDuration?.let { parseDurationOrNull(it, crashLogger) }
        ?: return admissionStartTime

    // Both start and end calculations subtract the offset from the starting point.
    return admissionStartTime - offset.absoluteValue
}

private fun resolveTransferEndTime(
    admissionStartTime: Instant?,
    rawDuration: String?,
    crashLogger: LoggingService?
): Instant? {
    // Unlike the start, a missing offset gives no end bound at all. The offset also keeps its
    // sign, so "-PT1H" puts the end one hour after admission start.
    if (admissionStartTime == null || rawDuration == null) return null
    val offset = parseDurationOrNull(rawDuration, crashLogger) ?: return null

    return admissionStartTime - offset
}

/**
 * The pending check runs first, so if the start is after the end (start 16:00, end 15:00), a time
 * between them is still pending. Both comparisons are strict, so a now equal to the start or the
 * end counts as active.
 */
private fun computeTransferCTAState(
    now: Instant,
    startAt: Instant?,
    endAt: Instant?
) = when {
    // Not started yet: pending until start
    startAt != null && now < startAt -> TicketCTA.Transfer.TransferStart.State.PendingActivation(activationStart = startAt)
    // Already ended: expired
    endAt != null && now > endAt -> TicketCTA.Transfer.TransferStart.State.ExpiredWindow(activationEnd = endAt)
    // In range: active from now until (optional) end
    else -> TicketCTA.Transfer.TransferStart.State.ActiveWindow(activationEnd = endAt)
}
