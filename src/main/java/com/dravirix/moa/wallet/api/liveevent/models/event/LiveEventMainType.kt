/*
 * Main type constants, each paired with the string used to look it up.
 */
package com.dravirix.moa.wallet.api.liveevent.models.event

enum class LiveEventMainType(val value: String) {
    OTHER("Other"),
    TICKET("Ticket"),
    MEMBER_CLUB("Memberclub"),
    LINK_EVENT("LinkEvent"),
    VOUCHER("Voucher"),
    PACKAGE("Package"),
    PRODUCT("Product");

    companion object {
        /**
         * Exact match only: "MemberClub" returns null because the stored value is "Memberclub",
         * and unmatched input never falls back to OTHER.
         */
        fun from(value: String): LiveEventMainType? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
