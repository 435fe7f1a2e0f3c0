/*
 * Writes the captured value under its key into whichever MutablePreferences this suspend edit
 * lambda is invoked with, overwriting any prior entry.
 */
package com.dravirix.moa.walletui.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class AppDataStoreServiceImplSetValueClosure2x1(private val key: Preferences.Key<Any>, private val value: Any) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[key] = value
    }
}
