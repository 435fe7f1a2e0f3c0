/*
 * Keeps three app settings (a login-broken flag, the last consent value and the last app version)
 * in a Preferences DataStore named "app_preferences". Public methods delegate to the generic
 * getValue, setValue and watchValue helpers. Reads pass through catchAndHandleError, so an
 * IOException gives callers the default value instead of an exception.
 */
package com.dravirix.moa.walletui.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.dravirix.moa.walletui.ui.utils.Log
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * getValue, setValue and removeDataStoreValue switch to dispatcher, which is IO by default;
 * watchValue does not switch.
 */
class AppDataStoreServiceImpl(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : AppDataStoreService {
    override suspend fun setLoginBroken(isBroken: Boolean) {
        setValue(IS_LOGIN_BROKEN, isBroken)
    }

    override suspend fun getLoginBroken(): Boolean {
        return getValue(IS_LOGIN_BROKEN, false)
    }

    override fun watchIsLoginBroken(): Flow<Boolean> {
        return watchValue(IS_LOGIN_BROKEN, false)
    }

    override suspend fun getLastConsent(): Long {
        return getValue(LAST_CONSENT, 0L)
    }

    override suspend fun saveLastConsent(lastConsent: Long) {
        setValue(LAST_CONSENT, lastConsent)
        Log.d(TAG, "--> saveLastConsent: $lastConsent")
    }

    /**
     * Returns "" when no version is stored or the read failed with an IOException.
     */
    override suspend fun getLastAppVersion() = getValue(LAST_APP_VERSION, "")

    /**
     * A null appVersion is stored as "", so it reads back the same as a version that was never
     * saved.
     */
    override suspend fun updateLastAppVersion(appVersion: String?) = setValue(LAST_APP_VERSION, appVersion.orEmpty())

    @Suppress("UNCHECKED_CAST")
    private fun <T> watchValue(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
        AppDataStoreServiceImplWatchValueInlinedMapClosure(context.dataStore.data.catchAndHandleError(), key as Preferences.Key<Any>, defaultValue) as Flow<T>

    /**
     * firstOrNull takes one snapshot of the store; an absent key maps to null and falls back to
     * the default. For example, LAST_CONSENT that was never saved reads as 0L.
     */
    internal suspend fun <T> getValue(key: Preferences.Key<T>, defaultValue: T): T = withContext(dispatcher) {
        context.dataStore.data.catchAndHandleError()
            .map { prefs -> prefs[key] }
            .firstOrNull() ?: defaultValue
    }

    @Suppress("UNCHECKED_CAST")
    internal suspend fun <T> setValue(key: Preferences.Key<T>, value: T) {
        withContext(dispatcher) {
            context.dataStore.edit(AppDataStoreServiceImplSetValueClosure2x1(key as Preferences.Key<Any>, value as Any))
        }
    }

    internal suspend fun removeDataStoreValue(key: Preferences.Key<*>) {
        withContext(dispatcher) {
            context.dataStore.edit(AppDataStoreServiceImplRemoveDataStoreValueClosure2x1(key))
        }
    }

    /**
     * Only IOException is handled here; any other exception is rethrown to the collector.
     */
    private fun Flow<Preferences>.catchAndHandleError(): Flow<Preferences> {
        return catch {
            if (it is IOException) {
                Log.e(TAG, "SharedPreferencesService", it)

                // Empty preferences make every key look missing, so callers receive their
                // defaults.
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
    }

    companion object {
        const val TAG = "AppDataStoreServiceImpl"


        // moa's datastore
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_preferences")


        /**
         * These name strings identify values already saved on the device; renaming one makes
         * earlier values unreadable under the new key.
         */
        val LAST_CONSENT: Preferences.Key<Long> = longPreferencesKey(name = "consent")
        val IS_LOGIN_BROKEN: Preferences.Key<Boolean> = booleanPreferencesKey(name = "is_login_broken")
        val LAST_APP_VERSION: Preferences.Key<String> = stringPreferencesKey(name = "last_app_version")
    }
}
