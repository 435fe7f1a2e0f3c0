/*
 * Suspend function object that, when invoked with a coroutine scope, returns the locally stored
 * event list for one captured event id.
 */
package com.dravirix.moa.wallet.data.syncupdate

import com.dravirix.moa.core.data.wallet.EventSQL
import kotlinx.coroutines.CoroutineScope

internal class RemoteUpdateRepositoryImplMergeAndStoreTicketsLocalListClosure2x1(
    private val repository: RemoteUpdateRepositoryImpl,
    private val tdlEventId: String?
) : suspend (CoroutineScope) -> List<EventSQL> {
    override suspend operator fun invoke(scope: CoroutineScope): List<EventSQL> =
        repository.fetchLocalEventList(tdlEventId)
}
