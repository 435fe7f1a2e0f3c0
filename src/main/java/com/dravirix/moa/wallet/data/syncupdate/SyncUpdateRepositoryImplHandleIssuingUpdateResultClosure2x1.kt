/*
 * Refreshes a given list of issuing passes while holding the repository's semaphore. Each pass is
 * fetched remotely in parallel and stored locally, then empty events and order are cleaned up
 * once.
 */
package com.dravirix.moa.wallet.data.syncupdate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.withPermit

internal class SyncUpdateRepositoryImplHandleIssuingUpdateResultClosure2x1(
    private val syncRepository: SyncUpdateRepositoryImpl,
    private val issuingPasses: List<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        syncRepository.semaphore.withPermit {
            syncRepository.logger.d { "-#-#-# handleIssuingUpdate start" }
            // load all issuing passes in parallel; failed loads yield null and are skipped
            issuingPasses.map { passId ->
                scope.async {
                    // A failed load becomes null here and is skipped before storing.
                    syncRepository.passRemoteApi.loadSinglePass(passId, true).getOrNull()
                }
            }.awaitAll()
                .map { pass ->
                    pass?.let {
                        syncRepository.localDBSource.storeSinglePassUpdate2(it, it.passId)
                    }
                }
            // This runs only after every fetch has finished and been stored, because awaitAll
            // waits for all the async loads.
            syncRepository.localDBSource.clearupEmptyEventsAndOrder()
        }
    }
}
