/*
 * Receives lists of database message rows and maps each row to a domain message with the
 * repository's date formatter. The resulting list, in the original order, is emitted to the
 * downstream collector.
 */
package com.dravirix.moa.wallet.data.messagehub

import com.dravirix.moa.core.data.wallet.MessageHubSQL
import com.dravirix.moa.wallet.api.messagehub.Message
import kotlinx.coroutines.flow.FlowCollector

class WatchMessagesByWebIdMapCollector<T>(
    private val downstream: FlowCollector<List<Message>>,
    private val repository: MessageHubRepositoryImpl
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The element type is erased, so this cast checks only that the value is a List.
        @Suppress("UNCHECKED_CAST")
        val sqlList = value as List<MessageHubSQL>

        val domainModels = sqlList.map { sql ->
            sql.toDomainModel(repository.customDateFormatter)
        }
        // Emitting suspends until downstream has handled the list, so the upstream producer waits
        // for it.
        downstream.emit(domainModels)
    }
}
