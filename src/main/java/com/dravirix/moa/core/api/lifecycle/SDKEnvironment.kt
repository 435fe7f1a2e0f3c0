/*
 * Names the backend environments, each with a flavor string.
 */
package com.dravirix.moa.core.api.lifecycle

enum class SDKEnvironment(val flavor: String) {
    PRODUCTION("production"),
    STAGING("staging"),
    INTEGRATION("integration");

    companion object {
        fun byFlavor(input: String?): SDKEnvironment {
            // Unknown or null input falls back to PRODUCTION, so "dev" yields PRODUCTION.
            return entries.firstOrNull { it.flavor == input } ?: PRODUCTION
        }
    }
}
