/*
 * Turns a flow of nullable TAN job rows into a flow of job statuses. Each collection wraps its
 * collector in a TanJobStatusCollector, which maps every upstream row to a status.
 */
package com.dravirix.moa.wallet.data.pass

import com.dravirix.moa.core.data.wallet.TanJobSQL
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJobStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TANRepositoryImplWatchTANJobUpdateInlinedMapClosure(private val upstream: Flow<TanJobSQL?>) : Flow<TANJobStatus> {

    override suspend fun collect(collector: FlowCollector<TANJobStatus>) {
        upstream.collect(TanJobStatusCollector(collector))
    }

}
