/*
 * Turns a flow of preference snapshots into a flow of one typed value. Each collection builds a
 * ValueCollector for the key and default, then collects the upstream through it, emitting one
 * value per snapshot.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoreKeyValueStoreImplWatchValueInlinedMapClosure<T>(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val valueCollector = ValueCollector(
            collector = collector,
            key = key,
            defaultValue = defaultValue,
        )

        upstream.collect(valueCollector)
    }
}
