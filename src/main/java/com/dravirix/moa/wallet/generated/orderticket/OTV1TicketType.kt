/*
 * Maps ticket kinds to their lowercase wire strings. kotlinx serialization uses the SerialName
 * values, while encode and decode convert by hand to and from loosely typed data.
 */
package com.dravirix.moa.wallet.generated.orderticket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class OTV1TicketType(val value: String) {
    @SerialName(value = "undefined")
    UNDEFINED("undefined"),

    @SerialName(value = "standard")
    STANDARD("standard"),

    @SerialName(value = "ticket_direct")
    TICKET_DIRECT("ticket_direct"),

    @SerialName(value = "e_ticket")
    E_TICKET("e_ticket"),

    @SerialName(value = "pass")
    PASS("pass");

    override fun toString(): String {
        return value
    }

    public companion object {

        /**
         * Only enum instances encode. Plain strings and any other type give null.
         */
        public fun encode(data: Any?): String? = when (data) {
            is OTV1TicketType -> data.value
            else -> null
        }

        /**
         * Matches on the lowercased toString, so both the text "E_TICKET" and the enum E_TICKET
         * itself give E_TICKET. Null or unknown text gives null.
         */
        public fun decode(data: Any?): OTV1TicketType? = when (data?.toString()
            ?.lowercase()) {
            "undefined" -> UNDEFINED
            "standard" -> STANDARD
            "ticket_direct" -> TICKET_DIRECT
            "e_ticket" -> E_TICKET
            "pass" -> PASS
            else -> null
        }
    }

}
