package com.dravirix.moa.shared.features.timeslots.api.models.eventseries.feeinfo

/**
 * Disclose of how the internal fees are handled.
 */
enum class FeeHint(val value: String) {
    WITHOUT("WITHOUT"),
    COMMISSION("COMMISSION"),
    PRICE_HINT("PRICE_HINT");

    companion object {
        /**
         * Matching is exact and case-sensitive: "commission" gives null, not COMMISSION.
         */
        fun from(feeHintValue: String): FeeHint? {
            return entries.firstOrNull { it.value == feeHintValue }
        }
    }
}
