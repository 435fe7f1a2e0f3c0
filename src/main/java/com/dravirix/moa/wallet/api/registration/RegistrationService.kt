package com.dravirix.moa.wallet.api.registration

import com.dravirix.moa.core.api.analytics.TrackingConsentOption

interface RegistrationService {
    /**
     * Registers the push token for the given device identifier.
     */
    suspend fun storePushToken(pushToken: String, deviceId: String)

    /**
     * Returns only the consent options that are currently permitted.
     */
    suspend fun getAllowedTrackingConsents(): List<TrackingConsentOption>

    /**
     * Stores the given list as the permitted consent options.
     */
    suspend fun saveAllowedTrackingConsents(permittedConsents: List<TrackingConsentOption>)

    /**
     * Tells whether the push permission prompt should be shown now.
     */
    suspend fun shouldRequestPushPermission(): Boolean

    /**
     * Marks the current app install as having requested notification permission.
     */
    suspend fun setHasRequestedPushPermission()

    /**
     * Clears the requested-permission flag so that the permission prompt can be shown again.
     */
    suspend fun resetHasRequestedPushPermission()
}
