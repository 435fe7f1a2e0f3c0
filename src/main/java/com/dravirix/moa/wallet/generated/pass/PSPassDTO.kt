/*
 * Holds one pass as an immutable serializable record: ticket identifiers, permission flags, and
 * optional holder, barcode, claim and forwarding details. Nested event, state, timeslot,
 * print-data and personalization values are their own serializable types, and this class's
 * generated serializer delegates to their serializers. The class has no logic of its own beyond
 * data-class equality, hashing and copy.
 */
package com.dravirix.moa.wallet.generated.pass

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class PSPassDTO(
  /** Pass id of pass */
	val passId: String,
	val event: PSEventDTO,
	@Required
	val state: PSStateDTO = PSStateDTO.ASSIGNED,
	/** Technical ID on TDL side. */
	val tdlEventId: String,
	/** Technical ID on TDL side. */
	val tdlOrderId: String,
	/** This property is deprecated. */
	@Deprecated(message = "This property is deprecated.")
	val tanRequired: Boolean,
	/** Technical ID on TDL side. */
	val tdlTicketId: String,
	/** Flag whether claim is allowed for this ticket. */
	val claimAllowed: Boolean,
	/** A not mapped parameter from TDL. */
	val unmappedData: Boolean,
	/** Flag whether resale is allowed. */
	val resaleAllowed: Boolean,
	/** Flag whether return is allowed. */
	val returnAllowed: Boolean,
	/** Technical ID on TDL side. */
	val tdlPositionId: String,
	/** Flag whether withdrawing is allowed. */
	val withdrawAllowed: Boolean,
	/** Flag whether cancellation is allowed. */
	val cancellationAllowed: Boolean,
	/** Flag whether repersonalization is allowed. */
	val repersonalizationAllowed: Boolean,
	/** This property is deprecated. */
	@Deprecated(message = "This property is deprecated.")
	val secure: Boolean? = null,
	/** Bar code of pass */
	val barCode: String? = null,
	/** Claim id of pass */
	val claimId: String? = null,
	/** Version of the ticket. */
	val version: String? = null,
	/** Id of pass holder */
	val holderId: String? = null,
	/** Flag whether the pass is redeemed. */
	val redeemed: Boolean? = null,
	val timeslot: PSTimeSlotDTO? = null,
	/** Ticket Claim Link Wallet */
	val claimLink: String? = null,
	val printData: PSTicketPrintDataDTO? = null,
	/** Id of purchaser */
	val purchaserId: String? = null,
	/** Mobile phone number of the pass holder. */
	val mobileNumber: String? = null,
	/** The last date (UTC) that the pass can be forwarded. */
	val forwardingEnd: String? = null,
	/** Shows if bar code is visible in the app */
	val barCodeVisible: String? = null,
	/** The first date (UTC) that the pass can be forwarded. */
	val forwardingStart: String? = null,
	/** This property is deprecated. */
	@Deprecated(message = "This property is deprecated.")
	val remainingClaims: Int? = null,
	/** A flag if free personalization is allowed */
	val freePersonalization: Boolean? = null,
	val personalizationData: PSPersonalizationDataDTO? = null,
	/** Flag whether external repersonalization is used. */
	val useExternalRepersonalization: Boolean? = null
)
