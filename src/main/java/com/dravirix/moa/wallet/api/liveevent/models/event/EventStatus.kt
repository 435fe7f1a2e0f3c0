/*
 * Event status constants, each tied to the string that from matches against.
 */
package com.dravirix.moa.wallet.api.liveevent.models.event

enum class EventStatus(val value: String) {
    UNKNOWN("unknown"),
    CANCELED("canceled"),
    AVAILABLE("available"),
    UNDELIVERABLE("undeliverable"),
    SOLD_OUT("sold_out"),
    NO_AMOUNT("no_amount"),
    BEFORE_ONSALE("before_onsale"),
    AFTER_ONSALE("after_onsale"),
    ONLY_FOR_CLUB_MEMBER("only_for_club_member"),
    POSTPONED("postponed");

    companion object {
        /**
         * Compares the exact, case-sensitive string with each constant's value in declaration
         * order; unmatched input returns null rather than UNKNOWN, e.g. "Sold_Out" gives null
         * while "sold_out" gives SOLD_OUT.
         */
        fun from(value: String): EventStatus? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
