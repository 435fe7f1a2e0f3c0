/*
 * Reads one key from each preferences snapshot and emits its stored value, or defaultValue when
 * the key is absent, so an unset key still yields a value.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class ValueCollector<T>(
    private val collector: FlowCollector<T>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val result = value[key] ?: defaultValue

        collector.emit(result)
    }
}
