/*
 * Suspend lambda that deletes a plain string key from MutablePreferences by building a typed key
 * for String, Int, Boolean, Long and Float in turn and removing each.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

internal class DataStoreKeyValueStoreImplRemoveClosure2x1(
    private val key: String
) : suspend (MutablePreferences) -> Unit {
    // The stored type is unknown, so the key is removed under every supported type
    override suspend fun invoke(preferences: MutablePreferences) {
        // A typed key with nothing stored under it leaves the preferences unchanged, so running
        // all five removals does no harm.
        preferences.remove(stringPreferencesKey(key))
        preferences.remove(intPreferencesKey(key))
        preferences.remove(booleanPreferencesKey(key))
        preferences.remove(longPreferencesKey(key))
        preferences.remove(floatPreferencesKey(key))
    }
}
