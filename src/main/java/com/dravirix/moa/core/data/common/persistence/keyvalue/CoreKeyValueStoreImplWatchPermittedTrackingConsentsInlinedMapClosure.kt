/*
 * Adapts a flow of stored string sets into a flow of tracking consent lists. Each collection wraps
 * the downstream collector in a PermittedTrackingConsentsCollector and collects the upstream
 * through it, so the conversion runs once for each emitted set.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import com.dravirix.moa.core.api.analytics.TrackingConsentOption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoreKeyValueStoreImplWatchPermittedTrackingConsentsInlinedMapClosure(
    private val upstream: Flow<Set<String>>,
) : Flow<List<TrackingConsentOption>> {

    override suspend fun collect(collector: FlowCollector<List<TrackingConsentOption>>) {
        val permittedTrackingConsentsCollector =
            PermittedTrackingConsentsCollector(collector)

        upstream.collect(permittedTrackingConsentsCollector)
    }
}
