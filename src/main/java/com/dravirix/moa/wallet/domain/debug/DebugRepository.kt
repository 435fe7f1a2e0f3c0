/*
 * Declares suspending debug operations that refresh tickets and delete the local pass list.
 */
package com.dravirix.moa.wallet.domain.debug

interface DebugRepository {
    suspend fun forceTicketRefresh()
    suspend fun deleteLocalPassList()
}
