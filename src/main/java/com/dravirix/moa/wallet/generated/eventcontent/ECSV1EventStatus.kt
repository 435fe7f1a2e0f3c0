/*
 * Lists the sale and scheduling states an event can have, each serialized under its snake_case
 * string, which toString also returns. The companion's encode and decode turn constants into those
 * strings and back, ignoring case.
 */
package com.dravirix.moa.wallet.generated.eventcontent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ECSV1EventStatus(
    public val `value`: kotlin.String
) {
    @SerialName(value = "unknown")
    unknown("unknown"),
    @SerialName(value = "canceled")
    canceled("canceled"),
    @SerialName(value = "available")
    available("available"),
    @SerialName(value = "undeliverable")
    undeliverable("undeliverable"),
    @SerialName(value = "sold_out")
    soldOut("sold_out"),
    @SerialName(value = "no_amount")
    noAmount("no_amount"),
    @SerialName(value = "before_onsale")
    beforeOnsale("before_onsale"),
    @SerialName(value = "after_onsale")
    afterOnsale("after_onsale"),
    @SerialName(value = "only_for_club_member")
    onlyForClubMember("only_for_club_member"),
    @SerialName(value = "postponed")
    postponed("postponed");

    public override fun toString(): kotlin.String = value

    public companion object {
        public fun encode(`data`: Any?): kotlin.String? = if (data is ECSV1EventStatus) data.toString() else
            null

        public fun decode(`data`: Any?): ECSV1EventStatus? {
            if (data != null) {
                val match = data.toString().lowercase()
                ECSV1EventStatus.values().forEach {
                    // A status constant passed in matches itself directly.
                    if (data == it) {
                        return it
                    }
                    // Compares with the snake_case value, not the constant name, so "SOLD_OUT"
                    // gives soldOut but "soldOut" lowercases to "soldout" and gives null.
                    if (match == it.toString().lowercase()) {
                        return it
                    }
                }
            }
            // Reached for null, an empty string or any text matching no value.
            return null
        }
    }
}
