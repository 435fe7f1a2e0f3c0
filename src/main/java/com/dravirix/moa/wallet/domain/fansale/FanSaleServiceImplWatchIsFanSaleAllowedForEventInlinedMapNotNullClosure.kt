package com.dravirix.moa.wallet.domain.fansale

import com.dravirix.moa.wallet.api.ticket.models.Ticket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each ticket list from upstream to a single flag that is true when any ticket allows resale.
 */
internal class FanSaleServiceImplWatchIsFanSaleAllowedForEventInlinedMapNotNullClosure(
    private val upstream: Flow<List<Ticket>>,
    private val service: FanSaleServiceImpl
) : Flow<Boolean> {

    /**
     * Collects the given [upstream] flow and emits for each ticket list whether
     * resale is allowed for any of its tickets.
     *
     * @param collector the [FlowCollector] of the resulting flow.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // One collector wraps the downstream collector, so exactly one flag is emitted per
        // upstream list.
        upstream.collect(FanSaleFlowMapNotNullCollector(collector, service))
    }

}
