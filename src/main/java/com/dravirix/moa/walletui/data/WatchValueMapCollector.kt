/*
 * Forwards each Preferences snapshot's value under one key to the wrapped collector, or the
 * default when that key has no entry.
 */
package com.dravirix.moa.walletui.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class WatchValueMapCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val key: Preferences.Key<T>,
    private val defaultValue: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-Preferences emission throws ClassCastException.
        val prefsValue: T? = (value as Preferences)[key]
        val cookedValue: Any? = (if (prefsValue == null) defaultValue else prefsValue)
        collector.emit(cookedValue)
    }
}
