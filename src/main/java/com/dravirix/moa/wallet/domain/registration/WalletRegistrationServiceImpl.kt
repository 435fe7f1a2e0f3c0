/*
 * Provides RegistrationService on top of WalletRegistrationRepository, mostly by forwarding calls.
 * Its own logic is recording push-permission requests. Setting the flag stores the current Clock
 * time in epoch milliseconds, and resetting it stores 0 to mean no request yet. Whether to ask
 * again is left to the repository.
 */
package com.dravirix.moa.wallet.domain.registration

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.wallet.api.registration.RegistrationService
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

class WalletRegistrationServiceImpl @OptIn(ExperimentalTime::class) constructor(
    private val walletRegistrationRepository: WalletRegistrationRepository,
    private val clock: Clock
) : RegistrationService {

    private val logger = Logger.withTag(WalletRegistrationServiceImpl::class.simpleName ?: "")

    companion object {
        const val MIN_DAYS_DISTANCE = 5
        // Stored by resetHasRequestedPushPermission. As epoch millisecond 0 it is earlier than any
        // real request time.
        const val NO_REQUEST_YET_TIMESTAMP = 0L
    }

    override suspend fun resetHasRequestedPushPermission() {
        walletRegistrationRepository.setLastPushRequestTimestamp(NO_REQUEST_YET_TIMESTAMP)
    }

    @OptIn(ExperimentalTime::class)
    override suspend fun setHasRequestedPushPermission() {
        // Stores clock.now() in epoch milliseconds, the same unit as NO_REQUEST_YET_TIMESTAMP.
        walletRegistrationRepository.setLastPushRequestTimestamp(
            clock.now().toEpochMilliseconds()
        )
    }

    override suspend fun shouldRequestPushPermission(): Boolean {
        return walletRegistrationRepository.shouldRequestPushPermission()
    }

    override suspend fun saveAllowedTrackingConsents(permittedConsents: List<TrackingConsentOption>) {
        walletRegistrationRepository.sendConsent(permittedConsents)
    }

    override suspend fun getAllowedTrackingConsents(): List<TrackingConsentOption> {
        return walletRegistrationRepository.loadConsent()
    }

    /**
     * The parameters here are non-null even though the repository method accepts nulls, so this
     * path always supplies both values.
     */
    override suspend fun storePushToken(pushToken: String, deviceId: String) {
        walletRegistrationRepository.registerPushtokenForDevice(pushToken, deviceId)
    }
}
