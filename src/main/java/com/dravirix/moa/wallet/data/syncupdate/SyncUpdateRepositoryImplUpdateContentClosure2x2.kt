/*
 * Wraps one remote update post as a suspending lambda over a coroutine scope.
 */
package com.dravirix.moa.wallet.data.syncupdate

import kotlinx.coroutines.CoroutineScope

internal class SyncUpdateRepositoryImplUpdateContentClosure2x2(
    private val syncUpdateRepositoryImpl: SyncUpdateRepositoryImpl,
    private val tdlEventId: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope parameter is not read; the captured event id, possibly null, is passed on
        // unchanged.
        syncUpdateRepositoryImpl.remoteUpdateRepository.postUpdateFetchAction(tdlEventId, false)
    }
}
