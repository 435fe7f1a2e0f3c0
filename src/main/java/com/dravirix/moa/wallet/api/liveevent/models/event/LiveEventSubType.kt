/*
 * Maps the text codes of live-event subtypes to enum constants and back through each constant's
 * value.
 */
package com.dravirix.moa.wallet.api.liveevent.models.event

enum class LiveEventSubType(val value: String) {
    DEFAULT("Default"),
    ITEM("Item"),
    NON_TIMED_EXTRA("NonTimedExtra"),
    TIMED_EXTRA("TimedExtra"),
    VOUCHER_WITH_LAYOUT("VoucherWithLayout"),
    NON_TIMED_WITH_VENUE("NonTimedWithVenue");

    companion object {
        /**
         * Looks for an exact, case-sensitive match on value, and returns null instead of throwing
         * for unknown text. For example, "Item" gives ITEM but "item" gives null.
         */
        fun from(value: String): LiveEventSubType? = entries.firstOrNull { it.value == value }
    }
}
