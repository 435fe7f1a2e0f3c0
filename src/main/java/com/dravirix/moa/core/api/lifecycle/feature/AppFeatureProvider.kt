package com.dravirix.moa.core.api.lifecycle.feature

/**
 * Adapter Pattern: SDK Integration
 *
 * Provide meaningful functionality depending on which application SDK is used
 */
interface AppFeatureProvider {
    fun getFeatureList(): List<SDKFeature>

    /**
     * True only when the provider's list holds the flag; duplicates in the list change nothing,
     * and an empty list disables every feature.
     */
    fun hasFeature(feature: SDKFeature): Boolean = getFeatureList().contains(feature)

    /**
     * Neither provider shown lists this flag, so both answer false here.
     */
    fun isTicketAppOnly(): Boolean {
        return getFeatureList().contains(SDKFeature.IS_TICKET_APP_ONLY)
    }

    fun useSunset(): Boolean {
        return getFeatureList().contains(SDKFeature.USE_SUNSET_FLAGS)
    }
}
