/*
 * Flow that turns each Preferences snapshot from upstream into the Boolean stored under one key,
 * or defaultValue when that key is absent.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class DataStoreKeyValueStoreImplWatchBooleanInlinedMapClosure(
    private val upstream: Flow<Preferences>,
    private val preferencesKey: Preferences.Key<Boolean>,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    /**
     * Nothing is read until a collector arrives, and each collect call subscribes to upstream
     * anew.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.map {
            it[preferencesKey] ?: defaultValue
        }.collect(collector)
    }
}
