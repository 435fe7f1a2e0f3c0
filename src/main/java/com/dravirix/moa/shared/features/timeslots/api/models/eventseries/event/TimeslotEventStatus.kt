package com.dravirix.moa.shared.features.timeslots.api.models.eventseries.event

/**
 * Status of an event.
 * Only [AVAILABLE] we know is available for selection.
 * Everything else is not available for selection.
 */
enum class TimeslotEventStatus(val value: String) {
    UNKNOWN("unknown"),
    /**
     * The wire value is spelled "canceled" with one L, and matching is exact, so "cancelled" will
     * not match.
     */
    CANCELLED("canceled"),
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
         * Returns null for any string that matches no value exactly (case-sensitive); it does not
         * fall back to UNKNOWN.
         */
        fun from(eventStatusValue: String): TimeslotEventStatus? {
            return entries.firstOrNull {
                it.value == eventStatusValue
            }
        }
    }
}
