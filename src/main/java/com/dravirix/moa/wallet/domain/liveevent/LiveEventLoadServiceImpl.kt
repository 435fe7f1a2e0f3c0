/*
 * Adapts the repository's Kotlin Result-based loads to the ServiceResult type of
 * LiveEventLoadService. Each call is passed on unchanged, and its outcome is converted by one
 * shared private mapper.
 */
package com.dravirix.moa.wallet.domain.liveevent

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.error.SDKException
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService

class LiveEventLoadServiceImpl(
    private val liveEventLoadRepository: LiveEventLoadRepository,
) : LiveEventLoadService {

    override suspend fun loadAllLiveEventData(): ServiceResult<Unit> {
        return liveEventLoadRepository.loadAllLiveEventData().mapUnitResultToServiceResult()
    }

    override suspend fun loadSingleLiveEventData(tdlEventId: String): ServiceResult<Unit> {
        return liveEventLoadRepository.loadSingleLiveEventData(tdlEventId).mapUnitResultToServiceResult()
    }

    private fun Result<Unit>.mapUnitResultToServiceResult(): ServiceResult<Unit> {
        // Success becomes ServiceResult.Success(Unit). A failure must hold an SDKException, or
        // this cast throws ClassCastException.
        return if (isSuccess) ServiceResult.Success(Unit) else ServiceResult.Error(exceptionOrNull() as SDKException)
    }
}
