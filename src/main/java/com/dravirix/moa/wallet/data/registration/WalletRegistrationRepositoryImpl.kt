/*
 * Keeps a device's push-notification registration and tracking consent in step between the local
 * wallet database and a remote registration API. The device id comes from the caller, from stored
 * device data, or from a newly generated value that is persisted before it is used. The push token
 * and the consent are each stored with a flag recording whether the server call succeeded, so
 * onStart can resend whatever is still marked unsent. Each network call runs through an async
 * closure that is awaited at once inside coroutineScope. Push-permission prompts are gated by a
 * stored timestamp and a minimum interval, which is shorter in the integration environment.
 */
package com.dravirix.moa.wallet.data.registration

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.api.analytics.toModel
import com.dravirix.moa.core.api.lifecycle.SDKEnvironment
import com.dravirix.moa.core.data.common.getBoolValue
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.permission.PermissionRepository
import com.dravirix.moa.wallet.data.analytics.TrackingConsentMapper
import com.dravirix.moa.wallet.data.common.network.NCRSRemoteApiInterface
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.domain.registration.WalletRegistrationRepository
import com.dravirix.moa.wallet.generated.registration.NCRSConsent
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The injected clock is used only for the permission interval; createUDID reads Clock.System
 * directly.
 */
class WalletRegistrationRepositoryImpl internal constructor(
    private val walletDBRepository: WalletDBRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    internal val registrationApi: NCRSRemoteApiInterface,
    private val permissionRepository: PermissionRepository,
    private val clock: Clock,
) : WalletRegistrationRepository {
    /**
     * The tag falls back to an empty string when simpleName is null.
     */
    private val logger: Logger = Logger.withTag(WalletRegistrationRepositoryImpl::class.simpleName ?: "")

    /**
     * A stored value equal to NO_REQUEST_YET_TIMESTAMP means no prompt has been recorded, so
     * prompting is allowed at once; otherwise the elapsed-time rule decides.
     */
    override suspend fun shouldRequestPushPermission(): Boolean {
        val lastRequestTimestamp = getLastPushRequestTimestamp()
        return if (lastRequestTimestamp == NO_REQUEST_YET_TIMESTAMP) {
            true
        } else {
            hasEnoughTimePassedSinceLastRequest(lastRequestTimestamp)
        }
    }

    internal suspend fun getLastPushRequestTimestamp(): Long = permissionRepository.getLastPushRightsRequestTimestamp()

    override suspend fun setLastPushRequestTimestamp(lastPushRequestTimestampMillis: Long) {
        permissionRepository.savePushRightsRequestTimestamp(lastPushRequestTimestampMillis)
    }

    /**
     * The id is resolved in order: the caller's deviceId, then the stored id, then a generated
     * one. For example, with a null argument and a stored "abc", "abc" is used.
     */
    override suspend fun registerPushtokenForDevice(
        pushToken: String?,
        deviceId: String?,
    ) = coroutineScope {
        val deviceData = walletDBRepository.getDeviceData()
        val deviceIdToUse = deviceId ?: deviceData.deviceId ?: createUDID()
        // Only a generated id is persisted here; an id passed in by the caller is not stored by
        // this branch.
        if (deviceData.deviceId == null && deviceId == null) {
            walletDBRepository.storeDeviceId(deviceIdToUse)
        }
        logger.d { "#+#+# registerDevice start with deviceId $deviceIdToUse" }
        sdkConfigRepository.delegateProvider?.loggingService()?.setUserId(deviceIdToUse)

        // Despite its name, languageChanged is true when the stored token language equals the
        // current server language. The send therefore happens when the token differs, the language
        // differs, or the last send was not confirmed.
        val languageChanged = deviceData.tokenLanguage == sdkConfigRepository.serverLanguage
        val pushTokenChanged = deviceData.pushToken != pushToken
        val lastSentSucceded = deviceData.tokenSent?.getBoolValue() == true
        if (pushTokenChanged || !languageChanged || !lastSentSucceded) {
            val deferredApiCall =
                async(
                    block =
                        WalletRegistrationRepositoryImplRegisterPushtokenForDeviceSuccessSentClosure2x1(
                            this@WalletRegistrationRepositoryImpl,
                            pushToken,
                            deviceIdToUse,
                        ),
                )
            val sendSuccess = deferredApiCall.await().isSuccess
            logger.d { "#+#+# registerDevice after sending: $sendSuccess" }
            // Storing the outcome lets onStart retry when sendSuccess is false.
            walletDBRepository.storePushToken(pushToken, deviceIdToUse, sendSuccess)
        } else {
            logger.d { "#+#+# registerDevice not changed" }
        }
    }

    /**
     * Produces "<system uuid>_<epoch millis>_MI".
     */
    private fun createUDID(): String {
        val timestamp = Clock.System.now().toEpochMilliseconds()
        return createSystemUUID() + "_" + timestamp + "_MI"
    }

    // -------- unregister Push token  -----------
    override suspend fun unregisterPushtokenForDevice() {
        val deviceData = walletDBRepository.getDeviceData()
        // Without a stored id nothing is sent and nothing is stored.
        val deviceId = deviceData.deviceId ?: return
        logger.d { "#+#+# unregisterDevice the device id: $deviceId" }
        val result = registrationApi.unregisterDeviceForNotification(deviceId)

        logger.d { "#+#+# unregisterDevice after sending: ${result.isSuccess}" }
        // The token is cleared while the id is kept; the flag records whether unregistering
        // succeeded.
        walletDBRepository.storePushToken(null, deviceId, result.isSuccess)
    }

    /**
     * Whole units truncate. In production, 4 days 23 hours gives inWholeDays 4 and returns false.
     * In integration, 10 minutes is enough. A null configuration falls to the day rule, and a
     * future timestamp gives a negative duration, which returns false.
     */
    private fun hasEnoughTimePassedSinceLastRequest(lastRequestTimestamp: Long): Boolean {
        val distanceSinceLastRequest = clock.now() - Instant.fromEpochMilliseconds(lastRequestTimestamp)
        logger.d { "---> distance since last request in seconds: ${distanceSinceLastRequest.inWholeSeconds}" }
        return if (sdkConfigRepository
                .getSDKConfiguration()
                ?.environment == SDKEnvironment.INTEGRATION
        ) {
            distanceSinceLastRequest.inWholeMinutes >= MIN_MINUTES_TEST_DISTANCE
        } else {
            distanceSinceLastRequest.inWholeDays >= MIN_DAYS_DISTANCE
        }
    }

    override suspend fun sendConsent(allowedTrackingOptions: List<TrackingConsentOption>) =
        coroutineScope<Unit> {
            logger.d { "#+#+# getDeviceData init sendConsent" }
            val deviceData = walletDBRepository.getDeviceData()
            val consentIsSend = walletDBRepository.getTrackingConsentSent()
            val deviceIdToUse = deviceData.deviceId ?: createUDID()
            val dbConsents = walletDBRepository.loadTrackingConsents()

            // List equality is order-sensitive, so the same options in another order trigger a
            // resend.
            if (dbConsents == allowedTrackingOptions && consentIsSend) {
                logger.d { "consent identical and already send" }
                return@coroutineScope
            }

            if (deviceData.deviceId == null) {
                walletDBRepository.storeDeviceId(deviceIdToUse)
            }

            // The consent is saved as unsent before the call, so a failed or interrupted send
            // leaves the flag false for onStart to retry.
            walletDBRepository.storeTrackingConsent(allowedTrackingOptions, false)
            val ncrsConsent: List<NCRSConsent.Selected> =
                allowedTrackingOptions
                    .mapNotNull {
                        // Options the mapper turns into null are left out of the payload but
                        // remain in the locally stored list.
                        with(TrackingConsentMapper) { it.toEntity() }
                    }

            val deferredApiCall =
                async(
                    block =
                        WalletRegistrationRepositoryImplSendConsentSentToServiceClosure2x1(
                            this@WalletRegistrationRepositoryImpl,
                            deviceIdToUse,
                            ncrsConsent,
                        ),
                )
            val sendSuccess = deferredApiCall.await().isSuccess
            // On failure nothing is written, and the false flag from the earlier save remains.
            if (sendSuccess) {
                walletDBRepository.storeTrackingConsent(allowedTrackingOptions, true)
            }
        }

    /**
     * When nothing is stored, the default is ESSENTIAL alone; each entry is then converted with
     * toModel.
     */
    override suspend fun loadConsent(): List<TrackingConsentOption> {
        return (
            walletDBRepository.loadTrackingConsents()
                ?: listOf(
                    TrackingConsentOption.ESSENTIAL,
                )
        ).map(TrackingConsentOption::toModel)
    }

    override suspend fun onStart() =
        coroutineScope {
            val deviceData = walletDBRepository.getDeviceData()
            val dbConsentFilters = walletDBRepository.loadTrackingConsents()
            val consentIsSend = walletDBRepository.getTrackingConsentSent()
            // Without a stored device id, both the consent retry and the token retry are skipped.
            val deviceIdToUse = deviceData.deviceId ?: return@coroutineScope
            if (!consentIsSend) {
                val deferredConsentApiCall =
                    async(
                        block =
                            WalletRegistrationRepositoryImplOnStartSentClosure2x1(
                                dbConsentFilters,
                                this@WalletRegistrationRepositoryImpl,
                                deviceIdToUse,
                            ),
                    )
                val consentSendSuccess = deferredConsentApiCall.await().isSuccess
                walletDBRepository.storeTrackingConsent(dbConsentFilters, consentSendSuccess)
            }

            val serverLanguage = sdkConfigRepository.serverLanguage
            // && binds tighter than ||. There is nothing to do when no token and no language were
            // ever stored, or when the sent flag is true or absent and the language is absent or
            // matches. Example: tokenSent false with a matching language resends; tokenSent true
            // with stored "de" against server "fr" also resends.
            val nothingToDo =
                deviceData.pushToken == null && deviceData.tokenLanguage == null ||
                    ((deviceData.tokenSent?.getBoolValue() == true || deviceData.tokenSent == null) &&
                        (
                            deviceData.tokenLanguage == null ||
                                deviceData.tokenLanguage == serverLanguage
                        ))
            if (nothingToDo) {
                return@coroutineScope
            }
            // The token is marked unsent before the call, so an interrupted call leaves the flag
            // false.
            walletDBRepository.storePushToken(deviceData.pushToken, deviceIdToUse, false)
            val deferredDataApiCall =
                async(
                    block =
                        WalletRegistrationRepositoryImplOnStartSuccessSentClosure2x1(
                            this@WalletRegistrationRepositoryImpl,
                            deviceData,
                            deviceIdToUse,
                        ),
                )
            val sendSuccess = deferredDataApiCall.await().isSuccess
            walletDBRepository.storePushToken(deviceData.pushToken, deviceIdToUse, sendSuccess)
        }

    /**
     * 0L marks that no prompt has been recorded; 5 whole days is the production interval and 10
     * minutes the integration interval.
     */
    companion object {
        const val MIN_DAYS_DISTANCE = 5
        const val NO_REQUEST_YET_TIMESTAMP = 0L
        private const val MIN_MINUTES_TEST_DISTANCE = 10
    }
}
