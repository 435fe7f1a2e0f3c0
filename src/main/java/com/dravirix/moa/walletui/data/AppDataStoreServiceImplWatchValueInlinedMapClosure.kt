/*
 * Maps an upstream flow of Preferences snapshots to the value stored under one key, substituting
 * the default when absent, by wrapping each downstream collector in WatchValueMapCollector.
 */
package com.dravirix.moa.walletui.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppDataStoreServiceImplWatchValueInlinedMapClosure(
    private val upstream: Flow<Any?>,
    private val key: Preferences.Key<Any>,
    private val defaultValue: Any?,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(WatchValueMapCollector(collector, key as Preferences.Key<Any>, defaultValue))
    }
}
