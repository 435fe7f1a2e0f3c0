/*
 * Maps message categories to and from their wire strings, which use underscores as in
 * EVENT_UPDATE. SerialName drives kotlinx.serialization, while encode and decode handle untyped
 * values by hand.
 */
package com.dravirix.moa.wallet.generated.messagehub

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MHMessageType(val value: String) {
    @SerialName(value = "EVENT_UPDATE")
    eVENTUPDATE("EVENT_UPDATE"),
    @SerialName(value = "TICKET_UPDATE")
    tICKETUPDATE("TICKET_UPDATE"),
    @SerialName(value = "MULTIPLE")
    mULTIPLE("MULTIPLE"),
    @SerialName(value = "EMERGENCY")
    eMERGENCY("EMERGENCY"),
    @SerialName(value = "CAMPAIGN")
    cAMPAIGN("CAMPAIGN");
    override fun toString(): String { return value }

    companion object {
        /**
         * Returns the wire string only for an MHMessageType instance; any other input, even its
         * string form, gives null.
         */
        fun encode(data: Any?): String? = when (data) {
            is MHMessageType -> data.toString()
            else -> null
        }

        // Accepts the constant itself or its value, compared case-insensitively.
        fun decode(data: Any?): MHMessageType? =
            if (data != null) {
                val normalizedInput = data.toString().lowercase()
                // Matching is against the underscored value, so "ticket_update" finds tICKETUPDATE
                // while "ticketupdate" finds nothing.
                values().find { data == it || normalizedInput == it.toString().lowercase() }
            } else {
                null
            }
    }
}
