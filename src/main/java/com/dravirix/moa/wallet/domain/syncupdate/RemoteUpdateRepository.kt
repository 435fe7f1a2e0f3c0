/*
 * Declares remote fetching of events, tickets and single passes. updateEventsAndTickets reports
 * failure through Result, while reloadSinglePassAndUpdateDB returns a String.
 */
package com.dravirix.moa.wallet.domain.syncupdate

interface RemoteUpdateRepository {
    suspend fun onStart()
    suspend fun postUpdateFetchAction(tdlEventId: String?, retryWithUnknown: Boolean)
    suspend fun updateEventsAndTickets(tdlEventId: String?, forceFullLoad: Boolean = false): Result<Unit>
    suspend fun reloadPassForState(passId: String, passExistenceExpectedOnReload: Boolean = false)
    suspend fun reloadSinglePassAndUpdateDB(passId: String, existenceExpected: Boolean = false): String
}
