/*
 * Wraps a Preferences DataStore as a typed key-value store. Each watch method builds a typed
 * preferences key from the string name and hands the store's data flow, with read IO failures
 * already turned into empty preferences, to a per-type flow wrapper along with the key and
 * default. It then runs that work on the injected dispatcher. Each get method takes the first
 * value of its matching watch flow, so one-shot reads and observation share the same error
 * handling. Writes, remove and clear each run one dataStore.edit call on the dispatcher.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.persistence.keyvalue.KeyValueStore

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class DataStoreKeyValueStoreImpl(
    private val dataStore: DataStore<Preferences>,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : KeyValueStore {

    /**
     * The tag is the class's simple name, so every log line from this store shares one tag.
     */
    private val logger = Logger.withTag(DataStoreKeyValueStoreImpl::class.simpleName.toString())

    // --- Getters ---

    override suspend fun getString(key: String, defaultValue: String): String {
        // first() suspends until the watch flow emits once and then cancels collection, so a read
        // failure the watch flow turns into the default comes back here as the default, not as an
        // exception.
        return watchString(key, defaultValue).first()
    }

    override fun watchString(key: String, defaultValue: String): Flow<String> {
        val preferencesKey = stringPreferencesKey(key)
        // The outer catch sits after the wrapper, so it sees non-IO exceptions rethrown by
        // catchAndHandleError and anything the wrapper throws. flowOn moves only these upstream
        // steps onto the dispatcher, while the collector keeps its own context.
        return DataStoreKeyValueStoreImplWatchStringInlinedMapClosure(dataStore.data.catchAndHandleError(), preferencesKey, defaultValue)
            .catch { e ->
                logger.w(e) { "watchString failed for key=$key, emitting default" }
                // Once catch emits, the flow completes, so a watcher that hits an error gets the
                // default one time and stops receiving later changes.
                emit(defaultValue)
            }
            .flowOn(dispatcher)
    }

    override suspend fun getInt(key: String, defaultValue: Int): Int {
        return watchInt(key, defaultValue).first()
    }

    override fun watchInt(key: String, defaultValue: Int): Flow<Int> {
        val preferencesKey = intPreferencesKey(key)
        // Same pipeline as watchString; only the key type and the wrapper differ, and the same
        // holds for the Boolean, Long and Float variants below.
        return DataStoreKeyValueStoreImplWatchIntInlinedMapClosure(dataStore.data.catchAndHandleError(), preferencesKey, defaultValue)
            .catch { e ->
                logger.w(e) { "watchInt failed for key=$key, emitting default" }
                emit(defaultValue)
            }
            .flowOn(dispatcher)
    }

    override suspend fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return watchBoolean(key, defaultValue).first()
    }

    override fun watchBoolean(key: String, defaultValue: Boolean): Flow<Boolean> {
        val preferencesKey = booleanPreferencesKey(key)
        return DataStoreKeyValueStoreImplWatchBooleanInlinedMapClosure(dataStore.data.catchAndHandleError(), preferencesKey, defaultValue)
            .catch { e ->
                logger.w(e) { "watchBoolean failed for key=$key, emitting default" }
                emit(defaultValue)
            }
            .flowOn(dispatcher)
    }

    override suspend fun getLong(key: String, defaultValue: Long): Long {
        return watchLong(key, defaultValue).first()
    }

    override fun watchLong(key: String, defaultValue: Long): Flow<Long> {
        val preferencesKey = longPreferencesKey(key)
        return DataStoreKeyValueStoreImplWatchLongInlinedMapClosure(dataStore.data.catchAndHandleError(), preferencesKey, defaultValue)
            .catch { e ->
                logger.w(e) { "watchLong failed for key=$key, emitting default" }
                emit(defaultValue)
            }
            .flowOn(dispatcher)
    }

    override suspend fun getFloat(key: String, defaultValue: Float): Float {
        return watchFloat(key, defaultValue).first()
    }

    override fun watchFloat(key: String, defaultValue: Float): Flow<Float> {
        val preferencesKey = floatPreferencesKey(key)
        return DataStoreKeyValueStoreImplWatchFloatInlinedMapClosure(dataStore.data.catchAndHandleError(), preferencesKey, defaultValue)
            .catch { e ->
                logger.w(e) { "watchFloat failed for key=$key, emitting default" }
                emit(defaultValue)
            }
            .flowOn(dispatcher)
    }

    // --- Setters ---

    override suspend fun putString(key: String, value: String) {
        val preferencesKey = stringPreferencesKey(key)
        // The caller suspends until the edit finishes. Unlike reads, no catch surrounds the write,
        // so any exception from edit reaches the caller.
        withContext(dispatcher) {
            dataStore.edit(DataStoreKeyValueStoreImplPutStringClosure2x1(preferencesKey, value))
        }
    }

    override suspend fun putInt(key: String, value: Int) {
        val preferencesKey = intPreferencesKey(key)
        withContext(dispatcher) {
            dataStore.edit(DataStoreKeyValueStoreImplPutIntClosure2x1(preferencesKey, value))
        }
    }

    override suspend fun putBoolean(key: String, value: Boolean) {
        val preferencesKey = booleanPreferencesKey(key)
        withContext(dispatcher) {
            dataStore.edit(DataStoreKeyValueStoreImplPutBooleanClosure2x1(preferencesKey, value))
        }
    }

    override suspend fun putLong(key: String, value: Long) {
        val preferencesKey = longPreferencesKey(key)
        withContext(dispatcher) {
            dataStore.edit(DataStoreKeyValueStoreImplPutLongClosure2x1(preferencesKey, value))
        }
    }

    override suspend fun putFloat(key: String, value: Float) {
        val preferencesKey = floatPreferencesKey(key)
        withContext(dispatcher) {
            dataStore.edit(DataStoreKeyValueStoreImplPutFloatClosure2x1(preferencesKey, value))
        }
    }

    // --- Utilities ---

    override suspend fun remove(key: String) {
        withContext(dispatcher) {
            // Unlike the setters, remove passes the raw string name to its wrapper rather than a
            // typed key.
            dataStore.edit(DataStoreKeyValueStoreImplRemoveClosure2x1(key))
        }
    }

    override suspend fun clear() {
        withContext(dispatcher) {
            // This wrapper takes no key or value, since clear acts on the whole preferences set
            // rather than a single entry.
            dataStore.edit(DataStoreKeyValueStoreImplClearClosure2x1())
        }
    }

    // Read IO errors fall back to empty preferences; anything else is rethrown.
    private fun Flow<Preferences>.catchAndHandleError(): Flow<Preferences> {
        // This catch covers only the DataStore data flow itself, before any per-type wrapper runs,
        // so the wrappers always receive a Preferences value or a non-IO exception.
        return catch { exception ->
            if (exception is IOException) {
                logger.e(exception) { "catchAndHandleError" }
                // After this one empty emission the data flow ends, so readers see their defaults
                // but no further updates from disk.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
    }
}
