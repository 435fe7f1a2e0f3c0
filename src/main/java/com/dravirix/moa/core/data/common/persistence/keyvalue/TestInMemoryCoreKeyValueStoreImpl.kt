/*
 * Keeps core preference values in memory for tests, so consent, push-request and onboarding state
 * can be read and written without real storage. Three values live in MutableStateFlows seeded from
 * the constructor. Each save replaces that flow's value, and the matching get returns it at once.
 * Only the consent list is exposed as a stream, so watchers see later saves.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TestInMemoryCoreKeyValueStoreImpl(
    initialPermittedSynced: Boolean = false,
    initialPermittedConsents: List<TrackingConsentOption> = emptyList(),
    initialPushRightsTimestamp: Long = 0L,
) : CoreKeyValueStore {
    private val permittedSyncedFlow = MutableStateFlow(initialPermittedSynced)
    private val permittedConsentsFlow = MutableStateFlow(initialPermittedConsents)
    private val pushRightsTimestampFlow = MutableStateFlow(initialPushRightsTimestamp)
    /**
     * This is a plain field, not a flow or constructor parameter. It starts false on every new
     * instance and changes only through saveOnboardingHasBeenShown.
     */
    private var onboardingShownFlag = false

    override suspend fun savePermittedTrackingConsentsSynced(synced: Boolean) {
        permittedSyncedFlow.value = synced
    }

    override suspend fun getPermittedTrackingConsentsSynced(): Boolean {
        return permittedSyncedFlow.value
    }

    /**
     * Callers get a read-only view, so they cannot write to it. As a StateFlow it replays the
     * current list to each new collector, and it skips a save equal to the value it already holds.
     */
    override fun watchPermittedTrackingConsents(): Flow<List<TrackingConsentOption>> {
        return permittedConsentsFlow.asStateFlow()
    }

    override suspend fun savePermittedTrackingConsents(permittedTrackingOptions: List<TrackingConsentOption>) {
        permittedConsentsFlow.value = permittedTrackingOptions
    }

    override suspend fun getPermittedTrackingConsents(): List<TrackingConsentOption> {
        return permittedConsentsFlow.value
    }

    override suspend fun getLastPushRightsRequestTimestamp(): Long {
        return pushRightsTimestampFlow.value
    }

    override suspend fun savePushRightsRequestTimestamp(lastPushRightsRequest: Long) {
        pushRightsTimestampFlow.value = lastPushRightsRequest
    }

    override suspend fun getOnboardingHasBeenShown(): Boolean {
        return onboardingShownFlag
    }

    override suspend fun saveOnboardingHasBeenShown(shown: Boolean) {
        onboardingShownFlag = shown
    }
}
