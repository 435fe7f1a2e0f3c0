/*
 * Boolean flow that collects the connectivity source anew for each collector, emitting true for
 * each Connected status and false for every other status.
 */
package de.dravirix.app.wallet.fragment

import com.dravirix.moa.core.api.connectivity.ConnectivityStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WalletNavFragmentViewModelSpecialInlinedMapClosure(private val source: Flow<ConnectivityStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ConnectedStatusCollector(collector))
    }
}
