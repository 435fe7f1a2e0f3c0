/*
 * Turns a stream of Preferences snapshots into a stream of one Int setting, using defaultValue
 * whenever the key is absent.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStoreKeyValueStoreImplWatchIntInlinedMapClosure(
    private val flow: Flow<Preferences>,
    private val preferencesKey: Preferences.Key<Int>,
    private val defaultValue: Int
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect call starts its own collection of the source flow, and a change to any
        // other key also re-emits the same Int.
        flow.collect(WatchIntMapCollector(collector, preferencesKey, defaultValue))
    }
}
