/*
 * Maps order ticket state strings to constants and returns null for any string that does not match
 * exactly.
 */
package com.dravirix.moa.wallet.api.order.models

enum class OrderTicketState(val value: String) {
    STANDARD("standard"),
    CANCELLED("cancelled"),
    SOLD("sold");

    companion object {
        fun from(value: String) = entries.firstOrNull { it.value == value }
    }
}
