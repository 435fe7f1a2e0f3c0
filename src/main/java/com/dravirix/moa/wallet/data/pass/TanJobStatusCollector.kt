package com.dravirix.moa.wallet.data.pass

import com.dravirix.moa.core.data.wallet.TanJobSQL
import com.dravirix.moa.wallet.api.pass.tanmodels.TANJobStatus

import kotlinx.coroutines.flow.FlowCollector

class TanJobStatusCollector(private val collector: FlowCollector<TANJobStatus>) :
    FlowCollector<TanJobSQL?> {
    /**
     * A missing row or an unknown status value emits NOT_CREATED, so the flow never skips an
     * emission.
     */
    override suspend fun emit(value: TanJobSQL?) {
        val status = TANJobStatus.from(value?.status) ?: TANJobStatus.NOT_CREATED
        collector.emit(status)
    }
}
