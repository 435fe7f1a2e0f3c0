/*
 * Receives Preferences snapshots and passes one Float per snapshot to the wrapped downstream
 * collector.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WatchFloatMapCollector(
    private val collector: FlowCollector<Float>,
    private val preferencesKey: Preferences.Key<Float>,
    private val defaultValue: Float
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields defaultValue. The call suspends until the downstream collector has
        // handled the value.
        collector.emit(value[preferencesKey] ?: defaultValue)
    }
}
