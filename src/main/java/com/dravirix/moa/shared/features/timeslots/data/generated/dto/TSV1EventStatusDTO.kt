/*
 * Maps the event status strings of the timeslots API to enum constants. kotlinx serialization uses
 * the SerialName values on the wire. The companion's encode and decode convert loosely typed
 * values by hand and return null instead of throwing.
 */
package com.dravirix.moa.shared.features.timeslots.data.generated.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *
 * Values: unknown,canceled,available,undeliverable,sold_out,no_amount,before_onsale,after_onsale,only_for_club_member,postponed
 */
@Serializable
enum class TSV1EventStatusDTO(val value: kotlin.String) {

    @SerialName(value = "unknown")
    UNKNOWN("unknown"),
    @SerialName(value = "canceled")
    CANCELED("canceled"),
    @SerialName(value = "available")
    AVAILABLE("available"),
    @SerialName(value = "undeliverable")
    UNDELIVERABLE("undeliverable"),
    @SerialName(value = "sold_out")
    SOLD_OUT("sold_out"),
    @SerialName(value = "no_amount")
    NO_AMOUNT("no_amount"),
    @SerialName(value = "before_onsale")
    BEFORE_ONSALE("before_onsale"),
    @SerialName(value = "after_onsale")
    AFTER_ONSALE("after_onsale"),
    @SerialName(value = "only_for_club_member")
    ONLY_FOR_CLUB_MEMBER("only_for_club_member"),
    @SerialName(value = "postponed")
    POSTPONED("postponed"),
    ;

    /**
     * Returns the wire string, which encode depends on through string interpolation; for example,
     * SOLD_OUT prints as sold_out.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Returns a valid [kotlin.String] for [data], null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is TSV1EventStatusDTO) "$data" else null

        /**
         * Returns a valid [TSV1EventStatusDTO] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): TSV1EventStatusDTO? = data?.let {
            // Lower-casing makes decode case-insensitive: "SOLD_OUT" becomes "sold_out" and
            // matches SOLD_OUT. A null input returns null without any search.
            val normalizedData = "$it".lowercase()
            // A constant passed in matches by equality. An unmatched string such as "closed"
            // yields null, since firstOrNull finds nothing.
            TSV1EventStatusDTO.values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
