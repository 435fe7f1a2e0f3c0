/*
 * Declares suspend debug hooks for forcing a ticket refresh and deleting the local pass list.
 */
package com.dravirix.moa.wallet.api.debug

interface DebugService {
    suspend fun forceTicketRefresh()
    suspend fun deleteLocalPassList()
}
