/*
 * Implements the device-data repository. Lifecycle hooks turn app foreground, background, login
 * and logout into events sent through EventNotifier. Foregrounding first reads the stored loading
 * checks, server language and device data, refetches remote config when needed, and updates the
 * stored language before firing ON_START. The other members hand reads and writes to
 * CoreDBRepository, and both watch methods wrap the same database device-data flow.
 */
package com.dravirix.moa.core.data.devicedata

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.devicedata.DeviceData
import com.dravirix.moa.core.api.user.WalletCustomerInfo
import com.dravirix.moa.core.data.common.injection.CoreKoinDataComponent
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.data.config.LastRequestInfoSQL
import com.dravirix.moa.core.data.trigger.EventNotifier
import com.dravirix.moa.core.data.trigger.LifecycleEvent
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.devicedata.DeviceDataRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

internal class DeviceDataRepositoryImpl(
    private val localDBSource: CoreDBRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    private val eventNotifier: EventNotifier
) : DeviceDataRepository, CoreKoinDataComponent {

    companion object {
        const val PASS_UPDATE_INTERVAL_IN_MINUTES = 15
        private const val REMOTE_CONFIG_UPDATE_INTERVAL_HOURS = 24
        private val logger = Logger.withTag(DeviceDataRepositoryImpl::class.simpleName.orEmpty())

        /**
         * Check if the remote config update is needed
         * Either there is no last request info or the last update was at least REMOTE_CONFIG_UPDATE_INTERVAL_HOURS hours ago
         *
         * @param lastRequestInfo the last request info to check for update needed
         */
        fun checkForUpdateNeeded(lastRequestInfo: LastRequestInfoSQL?): Boolean {
            // A missing record skips this block and falls through to the unconditional true below.
            lastRequestInfo?.let { requestInfo ->
                val lastUpdateDate = Instant.fromEpochMilliseconds(requestInfo.timestamp)
                // Example: a timestamp of 0 gives a next update date of 86,400,000 ms, which is 24
                // hours later.
                val nextUpdateDate = lastUpdateDate.plus(REMOTE_CONFIG_UPDATE_INTERVAL_HOURS, DateTimeUnit.HOUR, TimeZone.currentSystemDefault())
                logger.d { "### updateNeeded: nextUpdateDate: $nextUpdateDate, lastUpdateDate: $lastUpdateDate" }
                // The comparison is strict, so at exactly the 24-hour mark no update is reported
                // yet.
                return nextUpdateDate < Clock.System.now()
            }
            logger.d { "### No lastRequestInfo available, updated needed" }
            return true
        }
    }

    /**
     * Runs the foreground checks and triggers the start lifecycle event.
     */
    override suspend fun onForeGrounding() {
        coroutineScope {
            // All three reads happen before any fetch or write, so the checks below see the state
            // as it was when foregrounding began.
            val lastRequestInfo = localDBSource.getLoadingChecks()
            val serverLanguage = sdkConfigRepository.serverLanguage
            val deviceData = localDBSource.getDeviceData()

            // Only the first check of type "RemoteConfig" counts; checks of other types are
            // ignored.
            val languageChanged = (lastRequestInfo.firstOrNull { it.type == "RemoteConfig" }).let { requestInfo ->
                val updateNeeded = checkForUpdateNeeded(requestInfo)
                // With no stored record the language falls back to the server language, so a
                // missing record never counts as a language change.
                val language = requestInfo?.language ?: serverLanguage
                val noLanguageChange = language == serverLanguage
                // The API version is read on every foregrounding, even when another condition
                // already forces a fetch.
                val apiVersion = remoteConfigRepository.getApiVersion()
                // Any one condition forces a refetch: a changed language, 24 hours elapsed, no
                // record, or a different stored API version. Example: stored "de" against server
                // "en" triggers a fetch even if the last fetch was minutes ago.
                if (!noLanguageChange || updateNeeded || requestInfo == null || requestInfo.apiVersion != apiVersion) {
                    remoteConfigRepository.fetchAndStoreRemoteConfig()
                }
                !noLanguageChange
            }

            // This compares the device-data language, which is stored apart from the language on
            // the loading check.
            if (deviceData.language != serverLanguage) {
                localDBSource.updateServerLanguage()
            }
            logger.d { "#+#+# onForgrounding triggerEvent" }
            // Sent only after the suspended fetch and language update return, so ON_START follows
            // any refresh.
            eventNotifier.triggerEvent(LifecycleEvent.ON_START)
            logger.d { "#+#+# onForgrounding triggerEvent done" }
        }
    }

    /**
     * Triggers the stop lifecycle event.
     */
    override suspend fun onBackgrounding() {
        logger.d { "#+#+# onBackgrounding triggerEvent" }
        eventNotifier.triggerEvent(LifecycleEvent.ON_STOP)
        logger.d { "#+#+# onBackgrounding triggerEvent done" }
    }

    /**
     * Triggers the login lifecycle event.
     */
    override suspend fun onLogin() {
        eventNotifier.triggerEvent(LifecycleEvent.ON_LOGIN)
    }

    /**
     * Triggers the logout lifecycle event.
     */
    override suspend fun onLogout() {
        eventNotifier.triggerEvent(LifecycleEvent.ON_LOGOUT)
    }

    override suspend fun getDeviceId(): String? {
        return localDBSource.getDeviceData().deviceId
    }

    override fun watchDeviceData(): Flow<DeviceData?> {
        // Each emission of the database device-data flow passes through this wrapper.
        return DeviceDataRepositoryImplWatchDeviceDataInlinedMapClosure(localDBSource.watchDeviceData())
    }

    override suspend fun storeDeviceId(deviceId: String) {
        localDBSource.storeDeviceId(deviceId)
    }

    override suspend fun storeCustomerInfo(firstName: String, lastName: String, email: String, customerId: String) {
        localDBSource.storeCustomerInfo(firstName, lastName, email, customerId)
    }

    override fun watchCustomerInfo(): Flow<WalletCustomerInfo?> {
        // This uses the same database flow as watchDeviceData, so customer info emits whenever
        // device data changes.
        return DeviceDataRepositoryImplWatchCustomerInfoInlinedMapClosure(localDBSource.watchDeviceData())
    }

    override suspend fun getCustomerInfo(): WalletCustomerInfo {
        // Unlike the watch flow, this maps the current row straight to a non-null
        // WalletCustomerInfo via the DeviceDataMapper extension.
        return with(DeviceDataMapper) { localDBSource.getDeviceData().toCustomerInfo() }
    }

    override suspend fun storeUpsProfileId(profileId: String) {
        localDBSource.storeUpsProfile(profileId)
    }

    override suspend fun getUpsProfileId(): String? {
        return localDBSource.getDeviceData().upsProfileId
    }
}
