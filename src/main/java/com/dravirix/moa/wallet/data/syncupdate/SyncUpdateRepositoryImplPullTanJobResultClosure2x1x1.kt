/*
 * Suspending callback that has the repository update content with a null argument and ignores the
 * given scope.
 */
package com.dravirix.moa.wallet.data.syncupdate

import kotlinx.coroutines.CoroutineScope

internal class SyncUpdateRepositoryImplPullTanJobResultClosure2x1x1(
    private val syncRepository: SyncUpdateRepositoryImpl,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        syncRepository.updateContent(null)
    }
}
