/*
 * Suspend lambda that empties the MutablePreferences it receives, dropping every stored entry
 * whatever its key or type.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.preferences.core.MutablePreferences

internal class DataStoreKeyValueStoreImplClearClosure2x1 : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.clear()
    }
}
