/*
 * Persists a few app settings in a Preferences DataStore: whether onboarding was shown, the
 * permitted tracking consents and whether they were synced, and the time of the last
 * push-permission request. Each public method maps to one key from the companion object and goes
 * through one of three private helpers: setValue writes, getValue reads one snapshot, and
 * watchValue streams changes. All DataStore access runs on the injected dispatcher, which defaults
 * to IO. Reads return a caller-supplied default when a key is missing, or when a read IOException
 * is replaced with empty preferences.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import co.touchlab.kermit.Logger
import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Deprecated(
    message = "Use the more generified KeyValueStore interface instead",
    replaceWith = ReplaceWith("com.dravirix.moa.core.api.persistence.keyvalue.KeyValueStore"),
)
class CoreKeyValueStoreImpl(
    private val dataStore: DataStore<Preferences>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CoreKeyValueStore {

    private val logger = Logger.withTag(CoreKeyValueStoreImpl::class.simpleName.toString())

    override suspend fun saveOnboardingHasBeenShown(shown: Boolean) {
        setValue(ONBOARDING_SHOWN, shown)
    }

    override suspend fun getOnboardingHasBeenShown(): Boolean {
        return getValue(ONBOARDING_SHOWN, default = false)
    }

    override suspend fun savePermittedTrackingConsents(permittedTrackingOptions: List<TrackingConsentOption>) {
        // Consents are stored as a set of their string values, so duplicates collapse and list
        // order is not kept; for example, [A, A, B] reads back as A and B only.
        val trackingOptions = permittedTrackingOptions.map { consentOption -> consentOption.value }.toSet()
        setValue(PERMITTED_TRACKING_CONSENTS, trackingOptions)
    }

    override suspend fun getPermittedTrackingConsents(): List<TrackingConsentOption> {
        // Stored strings for which TrackingConsentOption.from returns null are dropped, so an
        // unknown value shrinks the list rather than failing the read.
        return getValue(PERMITTED_TRACKING_CONSENTS, default = emptySet<String>()).mapNotNull {
            TrackingConsentOption.from(it)
        }
    }

    override fun watchPermittedTrackingConsents(): Flow<List<TrackingConsentOption>> {
        // dataStore.data emits on every preferences change, so this can re-emit an identical list
        // when an unrelated key is written.
        return watchValue(PERMITTED_TRACKING_CONSENTS, default = emptySet<String>()).map { permittedTrackingOptions ->
            permittedTrackingOptions.mapNotNull { TrackingConsentOption.from(it) }
        }
    }

    override suspend fun savePermittedTrackingConsentsSynced(synced: Boolean) {
        setValue(PERMITTED_TRACKING_CONSENTS_SYNCED, synced)
    }

    override suspend fun getPermittedTrackingConsentsSynced(): Boolean {
        return getValue(PERMITTED_TRACKING_CONSENTS_SYNCED, default = false)
    }

    override suspend fun getLastPushRightsRequestTimestamp(): Long {
        // 0L is what callers get when no request has been recorded yet.
        return getValue(LAST_PUSH_RIGHTS_REQUEST_TIMESTAMP, 0L)
    }

    override suspend fun savePushRightsRequestTimestamp(lastPushRightsRequest: Long) {
        setValue(LAST_PUSH_RIGHTS_REQUEST_TIMESTAMP, lastPushRightsRequest)
        // The log runs only after edit returns, so it is skipped if the write throws.
        logger.i { "--> savePushRightsInMs: $lastPushRightsRequest" }
    }

    private fun <T> watchValue(key: Preferences.Key<T>, default: T): Flow<T> {
        // flowOn moves collection of the DataStore, catch and map onto the dispatcher, while the
        // collector keeps its own context.
        return dataStore.data
            .catchAndHandleError()
            .map { preferences -> preferences[key] ?: default }
            .flowOn(dispatcher)
    }

    /**
     * firstOrNull takes only the current snapshot; a missing key and an empty flow both fall back
     * to default.
     */
    private suspend fun <T> getValue(key: Preferences.Key<T>, default: T): T = withContext(dispatcher) {
        dataStore.data
            .catchAndHandleError()
            .map { preferences -> preferences[key] }
            .firstOrNull() ?: default
    }

    private suspend fun <T> setValue(key: Preferences.Key<T>, value: T) {
        withContext(dispatcher) {
            // The read-side catch does not cover this edit, so a failed write propagates to the
            // caller.
            dataStore.edit { it[key] = value }
            logger.d { "Set value for key '${key.name}', value: $value" }
        }
    }

    // Read errors fall back to empty preferences; anything other than IOException is rethrown.
    private fun Flow<Preferences>.catchAndHandleError(): Flow<Preferences> {
        return this.catch { exception ->
            if (exception is IOException) {
                logger.e(exception) { "catchAndHandleError" }
                // With empty preferences, every key reads as missing, so getValue and watchValue
                // return their defaults.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
    }

    /**
     * These name strings are the stored identifiers; renaming one leaves previously saved values
     * unreachable.
     */
    companion object {
        private val LAST_PUSH_RIGHTS_REQUEST_TIMESTAMP = longPreferencesKey("last_push_rights_request_timestamp")
        private val PERMITTED_TRACKING_CONSENTS = stringSetPreferencesKey("permitted_tracking_consents")
        private val PERMITTED_TRACKING_CONSENTS_SYNCED = booleanPreferencesKey("permitted_tracking_consents_synced")
        private val ONBOARDING_SHOWN = booleanPreferencesKey("onboarding_shown")
    }
}
