/*
 * Suspend function object that syncs message hub data in two passes. First it fetches new messages
 * since the given last-modified value and stores them, then it fetches deleted entries since the
 * stored deletion marker and removes them. Each pass keeps its own last-modified marker in the
 * local database.
 */
package com.dravirix.moa.wallet.data.syncupdate

import com.dravirix.moa.wallet.data.common.network.MHSApiDeletedResult
import com.dravirix.moa.wallet.data.common.network.MHSApiResult
import com.dravirix.moa.wallet.data.common.persistence.db.local.UpdateModifierApiTypes
import kotlinx.coroutines.CoroutineScope

internal class RemoteUpdateRepositoryImplUpdateMessagesClosure2x1(
    private val repository: RemoteUpdateRepositoryImpl,
    private val lastModifiedMH: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // message hub data

        // ----- fetch new items and store it
        val messagesResult = repository.messageHubApi.loadMessages(lastModifiedMH)
        if (messagesResult.isSuccess) {
            // On success the default is not used. An empty list skips storing, but a returned
            // lastModified still advances the marker.
            val list = messagesResult.getOrDefault(MHSApiResult(emptyList(), null))
            if (list.list.isNotEmpty()) repository.localDBSource.storeMessages(list.list)
            list.lastModified?.let { lastMod ->
                repository.localDBSource.updateLastModifier(
                    UpdateModifierApiTypes.MESSAGEHUB,
                    lastMod,
                    null
                )
            }
        }

        // ----- fetch deleted items and delete it
        val date =
            repository.localDBSource.loadLastModifier(UpdateModifierApiTypes.MESSAGEHUB_DELETED)?.dateString
        // The deletion date comes from the database, not from the constructor, and is null when no
        // marker was stored yet.
        val deletedResult = repository.messageHubApi.fetchDeletedEntries(date)
        if (deletedResult.isSuccess) {
            val list = deletedResult.getOrDefault(MHSApiDeletedResult(emptyList(), null))
            if (list.list.isNotEmpty()) repository.localDBSource.deleteMessages(list.list)
            list.lastModified?.let { lastMod ->
                repository.localDBSource.updateLastModifier(
                    UpdateModifierApiTypes.MESSAGEHUB_DELETED,
                    lastMod,
                    null
                )
            }
        }

    }
}
