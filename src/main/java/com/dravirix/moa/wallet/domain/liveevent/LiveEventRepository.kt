/*
 * Declares read access to live events: Flow observers for one event, its cancellation flag or the
 * full list, a suspend one-shot lookup, and a synchronous main/sub type mapping.
 */
package com.dravirix.moa.wallet.domain.liveevent

import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainAndSubTypeMapping
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventMainType
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventSubType
import kotlinx.coroutines.flow.Flow

interface LiveEventRepository {

    fun watchLiveEvent(tdlEventId: String): Flow<LiveEvent?>
    fun watchCancellationAllowedForEvent(tdlEventId: String): Flow<Boolean>
    fun watchAllLiveEvents(): Flow<List<LiveEvent>>

    /**
     * Either type may be null, yet the declared return type requires a non-null mapping.
     */
    fun getLiveEventTypeMapping(
        mainType: LiveEventMainType?,
        subType: LiveEventSubType?,
    ): LiveEventMainAndSubTypeMapping

    suspend fun getLiveEvent(tdlEventId: String): LiveEvent?
}
