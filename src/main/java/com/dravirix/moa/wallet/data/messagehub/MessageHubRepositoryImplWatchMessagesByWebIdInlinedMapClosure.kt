/*
 * Wraps a flow of database message rows so that collectors receive domain messages instead. Each
 * collection passes a WatchMessagesByWebIdMapCollector to the source, which converts every list
 * and hands it to the caller's collector.
 */
package com.dravirix.moa.wallet.data.messagehub

import com.dravirix.moa.core.data.wallet.MessageHubSQL
import com.dravirix.moa.wallet.api.messagehub.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageHubRepositoryImplWatchMessagesByWebIdInlinedMapClosure(
    private val source: Flow<List<MessageHubSQL>>,
    private val repository: MessageHubRepositoryImpl,
) : Flow<List<Message>> {
    /**
     * The source is read only while this call runs, and each call collects it again from the
     * start.
     */
    override suspend fun collect(collector: FlowCollector<List<Message>>) {
        source.collect(
            WatchMessagesByWebIdMapCollector(
                downstream = collector,
                repository = repository,
            )
        )
    }
}
