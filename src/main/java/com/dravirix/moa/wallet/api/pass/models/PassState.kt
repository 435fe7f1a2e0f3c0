/*
 * Maps camel-case pass state strings to constants through a case-sensitive match on value.
 */
package com.dravirix.moa.wallet.api.pass.models

enum class PassState(val value: String) {
    ISSUING("issuing"),
    ASSIGNED("assigned"),
    BLOCKED("blocked"),
    EXTERNAL_PERSONALIZATION("externalPersonalization"),
    RESALE("resale"),
    PENDING_CLAIM("pendingClaim"),
    CANCELLATION("cancellation"),
    CANCELLED("cancelled"),
    UNKNOWN("unknown");

    companion object {
        /**
         * An unmatched string yields null, not UNKNOWN; UNKNOWN comes back only for the exact
         * input "unknown".
         */
        fun from(passStateValue: String): PassState? {
            return entries.find { it.value == passStateValue }
        }
    }
}
