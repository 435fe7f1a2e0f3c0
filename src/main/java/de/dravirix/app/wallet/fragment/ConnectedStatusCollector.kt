/*
 * Adapts a Boolean collector so that a flow of connectivity statuses can be collected through it,
 * with one Boolean emission per status.
 */
package de.dravirix.app.wallet.fragment

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus

import kotlinx.coroutines.flow.FlowCollector

// Forwards whether each connectivity status is Connected.
class ConnectedStatusCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as ConnectivityStatus) is ConnectivityStatus.Connected)
    }
}
