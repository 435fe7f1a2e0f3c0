/*
 * Declares suspend loads of all live events or a single one, reporting only success or failure.
 */
package com.dravirix.moa.wallet.domain.liveevent

interface LiveEventLoadRepository {
    suspend fun loadAllLiveEventData(): Result<Unit>
    suspend fun loadSingleLiveEventData(tdlEventId: String): Result<Unit>
}
