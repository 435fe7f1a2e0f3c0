/*
 * Implements the debug service by forwarding each suspending call unchanged to the injected
 * DebugRepository, adding no logic or error handling of its own.
 */
package com.dravirix.moa.wallet.domain.debug

import com.dravirix.moa.wallet.api.debug.DebugService

class DebugServiceImpl(
    private val debugRepository: DebugRepository
) : DebugService {
    override suspend fun forceTicketRefresh() {
        debugRepository.forceTicketRefresh()
    }

    override suspend fun deleteLocalPassList() {
        debugRepository.deleteLocalPassList()
    }

}
