/*
 * Suspend lambda that writes one fixed String under one fixed key into the MutablePreferences it
 * receives.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class DataStoreKeyValueStoreImplPutStringClosure2x1(
    private val preferencesKey: Preferences.Key<String>,
    private val value: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Any value already stored under this key is replaced.
        preferences[preferencesKey] = value
    }
}
