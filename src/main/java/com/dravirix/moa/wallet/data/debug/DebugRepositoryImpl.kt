/*
 * Exposes two debug actions, each a single delegated call: clearing the locally stored events
 * through the wallet database, and forcing a content sync through the sync repository.
 */
package com.dravirix.moa.wallet.data.debug

import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.domain.debug.DebugRepository
import com.dravirix.moa.wallet.domain.syncupdate.SyncUpdateRepository

class DebugRepositoryImpl(
    private val localDBSource: WalletDBRepository,
    private val syncUpdateRepository: SyncUpdateRepository,
) : DebugRepository {

    override suspend fun deleteLocalPassList() {
        localDBSource.removeLocalEvents()
    }

    override suspend fun forceTicketRefresh() {
        syncUpdateRepository.updateContent()
    }
}
