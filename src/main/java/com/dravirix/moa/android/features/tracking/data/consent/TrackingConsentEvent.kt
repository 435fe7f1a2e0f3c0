/*
 * Sealed set of consent-layer events: layer shown, layer closed, a consent string with details, or
 * an error.
 */
package com.dravirix.moa.android.features.tracking.data.consent

sealed class TrackingConsentEvent {
    object LayerShown : TrackingConsentEvent()
    object LayerClosed : TrackingConsentEvent()
    data class Consent(val consent: String, val details: Map<String, Any>) : TrackingConsentEvent()
    data class Error(val message: String) : TrackingConsentEvent()
}
