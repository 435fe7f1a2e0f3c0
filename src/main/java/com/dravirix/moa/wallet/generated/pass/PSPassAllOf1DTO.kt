/*
 * Holds one pass as a kotlinx.serialization data class: the event, a lifecycle state, several
 * string identifiers, a block of permission flags and many optional details. Fields without a
 * default must appear in the input or decoding fails, while the nullable ones default to null when
 * absent.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class PSPassAllOf1DTO(
    val event: PSEventDTO,

    @Required
    val state: PSStateDTO = PSStateDTO.ASSIGNED,

    val tdlEventId: String,

    val tdlOrderId: String,

    @Deprecated(message = "This property is deprecated.")
    val tanRequired: Boolean,

    val tdlTicketId: String,

    val claimAllowed: Boolean,

    val unmappedData: Boolean,

    val resaleAllowed: Boolean,

    val returnAllowed: Boolean,

    val tdlPositionId: String,

    val withdrawAllowed: Boolean,

    val cancellationAllowed: Boolean,

    val repersonalizationAllowed: Boolean,

    @Deprecated(message = "This property is deprecated.")
    val secure: Boolean? = null,

    val barCode: String? = null,

    val claimId: String? = null,

    val version: String? = null,

    val holderId: String? = null,

    val redeemed: Boolean? = null,

    val timeslot: PSTimeSlotDTO? = null,

    val claimLink: String? = null,

    val printData: PSTicketPrintDataDTO? = null,

    val purchaserId: String? = null,

    val mobileNumber: String? = null,

    val forwardingEnd: String? = null,

    val barCodeVisible: String? = null,

    val forwardingStart: String? = null,

    @Deprecated(message = "This property is deprecated.")
    val remainingClaims: Int? = null,

    val freePersonalization: Boolean? = null,

    val personalizationData: PSPersonalizationDataDTO? = null,

    val useExternalRepersonalization: Boolean? = null,
)
