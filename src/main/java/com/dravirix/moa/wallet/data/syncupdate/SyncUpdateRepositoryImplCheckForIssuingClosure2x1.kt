/*
 * Loads the IDs of passes still being issued from local storage and signals the issuing-arrived
 * flow with the current epoch-millisecond time.
 */
package com.dravirix.moa.wallet.data.syncupdate

import kotlinx.coroutines.CoroutineScope
import kotlin.time.Clock

internal class SyncUpdateRepositoryImplCheckForIssuingClosure2x1(
    private val syncRepository: SyncUpdateRepositoryImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val unIssued = syncRepository.localDBSource.loadIssuingPassIds()
        // A null result and an empty list both skip the emit.
        if (unIssued?.isNotEmpty() == true) {
            syncRepository._watchIssuingArrived.emit(Clock.System.now().toEpochMilliseconds())
        }
    }
}
