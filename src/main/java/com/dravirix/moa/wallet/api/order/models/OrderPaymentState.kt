/*
 * Order payment states, each tied to a lowercase string.
 */
package com.dravirix.moa.wallet.api.order.models

enum class OrderPaymentState(val value: String) {
    UNKNOWN("unknown"),
    PAID("paid"),
    CANCELLED("cancelled"),
    OPEN("open");

    companion object {
        /**
         * Case-sensitive exact match; an unmatched string returns null, not UNKNOWN.
         */
        fun from(value: String): OrderPaymentState? {
            return values().find { it.value == value }
        }
    }
}
