/*
 * Suspend function object that refreshes stored info for one event when invoked; here the event id
 * must be non-null.
 */
package com.dravirix.moa.wallet.data.syncupdate

import kotlinx.coroutines.CoroutineScope

internal class RemoteUpdateRepositoryImplUpdateEventShortInfoLoadedDataClosure2x1x1(
    private val repository: RemoteUpdateRepositoryImpl,
    private val tdlEventId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        repository.updateEventInfo(tdlEventId)
    }
}
