/*
 * Reloads live event data by running a content sync and then checking the wallet database. A
 * failed sync returns its own failure unchanged, while a successful sync that leaves nothing
 * stored locally becomes ReloadError.EventNotFound.
 */
package com.dravirix.moa.wallet.data.liveevent

import com.dravirix.moa.wallet.api.error.ReloadError
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadRepository
import com.dravirix.moa.wallet.domain.syncupdate.SyncUpdateRepository

class LiveEventLoadRepositoryImpl(
    private val walletDbRepository: WalletDBRepository,
    private val syncUpdateRepository: SyncUpdateRepository,
) : LiveEventLoadRepository {

    override suspend fun loadAllLiveEventData(): Result<Unit> {
        val updateResult = syncUpdateRepository.updateContent()
        if (updateResult.isFailure) return updateResult
        if (updateResult.isSuccess) {
            val events = walletDbRepository.loadLocalLiveEvents()
            // After a successful sync, an empty list of local live events falls through to the
            // EventNotFound failure.
            if (events.isNotEmpty()) return updateResult
        }

        return Result.failure(ReloadError.EventNotFound())
    }

    override suspend fun loadSingleLiveEventData(tdlEventId: String): Result<Unit> {
        val updateResult = syncUpdateRepository.updateContent(tdlEventId)
        if (updateResult.isFailure) return updateResult
        if (updateResult.isSuccess) {
            val event = walletDbRepository.loadLocalLiveEvent(tdlEventId)
            // The sync is scoped to tdlEventId, and success requires that same event to be found
            // locally afterwards.
            if (event != null) return updateResult
        }

        return Result.failure(ReloadError.EventNotFound())
    }
}
