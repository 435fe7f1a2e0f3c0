/*
 * Writes a batch of hub messages into the app database as a suspend block, handling one message at
 * a time in list order. A message flagged as deleted has its row removed by id. Any other message
 * has its references cleared, its row replaced, and its current references inserted.
 */
package com.dravirix.moa.wallet.data.common.persistence.db.local

import com.dravirix.moa.wallet.data.common.persistence.mappings.toRefsToSqlList
import com.dravirix.moa.wallet.data.common.persistence.mappings.toSqlObject
import com.dravirix.moa.wallet.generated.messagehub.MHMessage
import kotlinx.coroutines.CoroutineScope

internal class WalletDBRepositoryImplStoreMessagesClosure2(
    private val messages: List<MHMessage>,
    private val impl: WalletDBRepositoryImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Because entries are applied in order, a later entry with the same message id overrides
        // an earlier one.
        messages.forEach {
            // Messages flagged as deleted are removed, all others replace their stored version
            if (it.flags?.deleted == true) {
                impl.appDatabase.messageHubSQLQueries.deleteMessagesWithIds(
                    listOf(
                        it.messageId
                    )
                )
            } else {
                // References are cleared before reinsertion so that references dropped from the
                // newer version of a message do not remain.
                impl.appDatabase.messageHubSQLQueries.deleteReferencesForMessage(
                    messageId = it.messageId
                )
                impl.appDatabase.messageHubSQLQueries.insertOrReplaceMessage(
                    it.toSqlObject()
                )

                // A null reference list leaves the message with no references, since the old ones
                // were already deleted above.
                it.toRefsToSqlList()?.forEach { reference ->
                    impl.appDatabase.messageHubSQLQueries.insertOrReplaceMessageReference(reference)
                }
            }
        }
    }
}
