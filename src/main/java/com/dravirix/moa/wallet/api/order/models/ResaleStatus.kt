/*
 * Maps resale status strings to constants, and from returns null unless the match is exact.
 */
package com.dravirix.moa.wallet.api.order.models

enum class ResaleStatus(val value: String) {
    NOT_IN_RESALE_PROCESS("not_in_resale_process"),
    ON_RESALE("on_resale"),
    RESOLD("resold");

    companion object {
        fun from(value: String) = entries.firstOrNull { it.value == value }
    }
}
