/*
 * Declares the pass operations a caller can request: handing a pass back to its issuer,
 * repersonalizing it, and creating, redeeming or invalidating claims. Each of these returns a
 * ServiceResult, and requestNewClaimLinkForPass carries a String in its result. Ticket-info and
 * barcode-status lookups are plain functions. updatePassForState and createPassTransferData
 * suspend but return no ServiceResult.
 */
package com.dravirix.moa.wallet.api.pass

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.pass.models.PassTransferData
import com.dravirix.moa.wallet.api.pass.models.PersonalizationData
import com.dravirix.moa.wallet.api.pass.models.TicketPass
import com.dravirix.moa.wallet.api.ticket.models.QRCodeTicketStatus
import com.dravirix.moa.wallet.api.ticket.models.TicketInfoWrapper

interface PassService {

    suspend fun requestPassHandbackToIssuer(passId: String) : ServiceResult<Unit>

    @Deprecated("will be replaced in 5.5 with TicketService::startRepersonalizationFlow")
    suspend fun requestRepersonalizationForPass(passId: String, repersonalizationData: PersonalizationData?) : ServiceResult<Unit>

    suspend fun requestNewClaimLinkForPass(passId: String) : ServiceResult<String>

    /**
     * repersonalizationData defaults to null, so callers may redeem a claim with just the pass id
     * and token.
     */
    suspend fun requestRedeemOfPassClaim(passId: String, token: String, repersonalizationData: PersonalizationData? = null) : ServiceResult<Unit>

    suspend fun requestClaimInvalidationForPass(claimId: String, passId: String) : ServiceResult<Unit>

    /**
     * Returns Unit, so the caller gets no success or failure outcome from this call.
     */
    suspend fun updatePassForState(passId: String)

    /**
     * liveEvent may be null here, unlike getBarcodeStatus, which requires one, and the result
     * itself is nullable.
     */
    fun getPassTicketInfo(pass: TicketPass, barcodeAvailable: Boolean, liveEvent: LiveEvent?): TicketInfoWrapper?

    fun getBarcodeStatus(ticketPass: TicketPass, liveEvent: LiveEvent): QRCodeTicketStatus

    suspend fun createPassTransferData(tdlEventId: String?): PassTransferData

}
