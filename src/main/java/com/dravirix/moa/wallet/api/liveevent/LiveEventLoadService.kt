/*
 * Suspending loads of live event data, for all events or one, returning only success or failure.
 */
package com.dravirix.moa.wallet.api.liveevent

import com.dravirix.moa.core.api.common.ServiceResult

interface LiveEventLoadService {

    suspend fun loadAllLiveEventData(): ServiceResult<Unit>

    suspend fun loadSingleLiveEventData(tdlEventId: String): ServiceResult<Unit>

}
