/*
 * Consent levels whose values equal their names; from matches case-sensitively and returns null
 * for unknown strings.
 */
package com.dravirix.moa.core.api.analytics

enum class TrackingConsentOption(val value: String) {
    OPT_OUT("OPT_OUT"),
    ESSENTIAL("ESSENTIAL"),
    FUNCTIONAL("FUNCTIONAL"),
    MARKETING("MARKETING");

    companion object {
        fun from(consentOption: String): TrackingConsentOption? =
            entries.firstOrNull { it.value == consentOption }
    }
}
