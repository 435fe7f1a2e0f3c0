/*
 * Removes the entry for the captured key from whichever MutablePreferences this suspend edit
 * lambda is invoked with.
 */
package com.dravirix.moa.walletui.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class AppDataStoreServiceImplRemoveDataStoreValueClosure2x1(private val key: Preferences.Key<*>) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.remove(key)
    }
}
