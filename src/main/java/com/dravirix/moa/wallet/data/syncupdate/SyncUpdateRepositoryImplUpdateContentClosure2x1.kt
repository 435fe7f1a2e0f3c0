/*
 * Suspending callback that reports a failed content update to the remote update repository,
 * passing the triggering event ID, which may be null.
 */
package com.dravirix.moa.wallet.data.syncupdate

import com.dravirix.moa.core.api.error.GeneralError
import kotlinx.coroutines.CoroutineScope

internal class SyncUpdateRepositoryImplUpdateContentClosure2x1(
    private val syncRepository: SyncUpdateRepositoryImpl,
    private val tdlEventId: String?,
    private val cause: Throwable,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is true only when cause equals a new GeneralError.NoAccessToken() under that
        // class's equals.
        syncRepository.remoteUpdateRepository.postUpdateFetchAction(
            tdlEventId,
            cause == GeneralError.NoAccessToken()
        )
    }
}
