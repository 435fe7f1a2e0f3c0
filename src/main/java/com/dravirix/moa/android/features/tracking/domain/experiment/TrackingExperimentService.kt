/*
 * Feature flags for the consent SDK, Mixpanel and Braze tracking.
 */
package com.dravirix.moa.android.features.tracking.domain.experiment

interface TrackingExperimentService {
    fun isConsentManagerSDKExperimentEnabled(): Boolean
    fun isMixpanelEnabled(): Boolean
    fun isBrazeEnabled(): Boolean
}
