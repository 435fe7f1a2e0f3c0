/*
 * Declares the operations behind wallet registration: registering and removing a device push
 * token, storing the last push-permission request time and deciding whether to ask again, and
 * loading and sending tracking consent.
 */
package com.dravirix.moa.wallet.domain.registration

import com.dravirix.moa.core.api.analytics.TrackingConsentOption

interface WalletRegistrationRepository {
    suspend fun onStart()
    suspend fun registerPushtokenForDevice(pushToken: String?, deviceId: String?)
    suspend fun unregisterPushtokenForDevice()
    suspend fun setLastPushRequestTimestamp(lastPushRequestTimestampMillis: Long)
    suspend fun shouldRequestPushPermission(): Boolean
    suspend fun loadConsent(): List<TrackingConsentOption>
    suspend fun sendConsent(allowedTrackingOptions: List<TrackingConsentOption>)
}
