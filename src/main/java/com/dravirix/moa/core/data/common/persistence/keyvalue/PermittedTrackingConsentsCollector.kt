/*
 * Maps each emitted string set to consent options through TrackingConsentOption.from, drops
 * strings it maps to null, and passes the resulting list downstream.
 */
package com.dravirix.moa.core.data.common.persistence.keyvalue

import com.dravirix.moa.core.api.analytics.TrackingConsentOption

import kotlinx.coroutines.flow.FlowCollector

class PermittedTrackingConsentsCollector(
    private val collector: FlowCollector<List<TrackingConsentOption>>,
) : FlowCollector<Set<String>> {

    override suspend fun emit(value: Set<String>) {
        val consents = value.mapNotNull(TrackingConsentOption.Companion::from)

        collector.emit(consents)
    }
}
