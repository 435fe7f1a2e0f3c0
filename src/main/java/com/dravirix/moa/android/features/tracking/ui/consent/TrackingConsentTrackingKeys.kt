/*
 * Holds the screen-view key logged from the consent layer's open callback.
 */
package com.dravirix.moa.android.features.tracking.ui.consent

object TrackingConsentTrackingKeys {
    const val SCREEN_VIEW_KEY_TRACKING_CONSENT_SCREEN = "trackconsent_screen1_consentmanager"
}
