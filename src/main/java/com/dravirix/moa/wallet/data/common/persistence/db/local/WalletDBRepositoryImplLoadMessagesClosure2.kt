/*
 * Runs as a suspend block over a coroutine scope and reads message rows from the app database,
 * either for one web event or for all stored messages, returning them as a list.
 */
package com.dravirix.moa.wallet.data.common.persistence.db.local

import com.dravirix.moa.core.data.wallet.MessageHubSQL
import kotlinx.coroutines.CoroutineScope

internal class WalletDBRepositoryImplLoadMessagesClosure2(
    private val webEventId: String?,
    private val impl: WalletDBRepositoryImpl
) : suspend (CoroutineScope) -> List<MessageHubSQL> {
    override suspend fun invoke(scope: CoroutineScope): List<MessageHubSQL> {
        // A null webEventId reads every stored message rather than none; any non-null value,
        // including an empty one, is passed to the event filter.
        return if (webEventId != null) {
            impl.appDatabase.messageHubSQLQueries
                .selectMessagesForWebEvent(webEventId)
                .executeAsList()
        } else {
            impl.appDatabase.messageHubSQLQueries
                .selectAllMessages()
                .executeAsList()
        }
    }
}
