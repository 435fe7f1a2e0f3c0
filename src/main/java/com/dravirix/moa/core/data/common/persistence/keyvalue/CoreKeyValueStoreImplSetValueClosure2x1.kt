package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// Edit block that writes a single value into the preferences.
internal class CoreKeyValueStoreImplSetValueClosure2x1<T>(
    private val key: Preferences.Key<T>,
    private val value: T,
) : suspend (MutablePreferences) -> Unit {

    /**
     * Replaces any existing value under the key; DataStore commits the change only after this
     * block returns without throwing.
     */
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = value
    }
}
