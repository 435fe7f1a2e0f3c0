/*
 * Suspend lambda that writes one fixed Int under one fixed key into the MutablePreferences it
 * receives.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class DataStoreKeyValueStoreImplPutIntClosure2x1(
    private val preferencesKey: Preferences.Key<Int>,
    private val value: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Any value already stored under this key is replaced.
        preferences[preferencesKey] = value
    }
}
