/*
 * Holds one ticket pass as an immutable value and derives yes/no flags from it: resale and
 * cancellation depend only on whether the matching action is in allowedActions, and issuing
 * depends on the pass state.
 */
package com.dravirix.moa.wallet.api.pass.models

import com.dravirix.moa.wallet.api.ticket.models.TicketCTA
import com.dravirix.moa.wallet.api.ticket.models.TicketPrintData
import com.dravirix.moa.wallet.api.ticket.models.TimeslotEntranceTimes
import kotlin.time.Duration

/**
 * Only timeslotEntranceTimes has a default, so it is the one argument a caller may omit, leaving
 * it null.
 */
data class TicketPass(
    val id: String,
    val holderId: String?,
    val barcode: String?,
    val state: PassState,
    val tdlEventId: String?,
    val orderId: String?,
    val printData: TicketPrintData?,
    val personalizationData: PersonalizationData?,
    val isCurrentUserPassHolder: Boolean,
    val isCurrentUserPassPurchaser: Boolean,
    val wasForwardedToCustomerAsHolder: Boolean,
    val wasForwardedToCustomerAsPurchaser: Boolean,
    val claimId: String?,
    val barcodeVisibleBeforeEventStartDuration: Duration?,
    val wasScanned: Boolean,
    val allowedActions: List<TicketCTA>,
    val repersonalizationIsFreeOfCharge: Boolean?,
    val useExternalRepersonalization: Boolean?,
    val reconciliationIsSuccess: Boolean?,
    val timeslotEntranceTimes: TimeslotEntranceTimes? = null
)

/**
 * An empty allowedActions list gives false here and for cancellation below.
 */
val TicketPass.isResaleAllowed get() = allowedActions.contains(TicketCTA.Basic.FAN_SALE)

val TicketPass.isCancellationAllowed get() = allowedActions.contains(TicketCTA.Basic.REQUEST_CANCELLATION)

val TicketPass.isIssuingState get() = state == PassState.ISSUING
