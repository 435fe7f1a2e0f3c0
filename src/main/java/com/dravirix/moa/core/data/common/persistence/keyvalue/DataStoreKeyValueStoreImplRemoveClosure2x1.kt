package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Edit block that deletes a key by its name alone. Removing a typed key that has no entry changes
 * nothing, so a missing key is not an error.
 */
internal class DataStoreKeyValueStoreImplRemoveClosure2x1(
    private val key: String
) : suspend (MutablePreferences) -> Unit {
    // The stored type is unknown, so the key is removed under every supported type
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(PreferencesKeys.stringKey(key))
        preferences.remove(PreferencesKeys.intKey(key))
        preferences.remove(PreferencesKeys.booleanKey(key))
        preferences.remove(PreferencesKeys.longKey(key))
        preferences.remove(PreferencesKeys.floatKey(key))
    }
}
