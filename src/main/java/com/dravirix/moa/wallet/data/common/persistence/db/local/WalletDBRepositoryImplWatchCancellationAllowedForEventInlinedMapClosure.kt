/*
 * Maps a flow of nullable counts to a flow of booleans, emitting one boolean for each count the
 * source emits.
 */
package com.dravirix.moa.wallet.data.common.persistence.db.local

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WalletDBRepositoryImplWatchCancellationAllowedForEventInlinedMapClosure(private val source: Flow<Long?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<Long?> {
            // Example: null gives false, 0 gives false and 3 gives true.
            override suspend fun emit(value: Long?) {
                // Cancellation is allowed when a positive count is present
                collector.emit((value ?: 0L) > 0)
            }
        })
    }
}
