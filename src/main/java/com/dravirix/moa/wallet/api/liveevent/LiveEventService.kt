/*
 * Exposes live events for reading: Flow-based watchers that observe one event, its lifecycle
 * state, the next event and grouped past or future events, alongside one-shot suspend lookups
 * keyed by tdlEventId.
 */
package com.dravirix.moa.wallet.api.liveevent

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.wallet.api.liveevent.models.CalendarShareData
import com.dravirix.moa.wallet.api.liveevent.models.LiveEvent
import com.dravirix.moa.wallet.api.liveevent.models.NativeShareData
import com.dravirix.moa.wallet.api.liveevent.models.NextEventInfo
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventGroup
import com.dravirix.moa.wallet.api.liveevent.models.event.LiveEventLifecycleState

import kotlinx.coroutines.flow.Flow

interface LiveEventService {

    /**
     * The nullable element type lets the flow emit null, so collectors must handle an event that
     * is absent.
     */
    fun watchLiveEvent(tdlEventId: String): Flow<LiveEvent?>
    fun watchLiveEventLifecycleState(tdlEventId: String): Flow<LiveEventLifecycleState?>
    suspend fun getLiveEvent(tdlEventId: String): LiveEvent?
    suspend fun getCalendarShareData(tdlEventId: String): OptionalServiceResult<CalendarShareData>

    fun watchNextEventInfo(): Flow<NextEventInfo?>
    /**
     * The whole list may be null, which is a different case from an empty list.
     */
    fun watchPastEvents(): Flow<List<LiveEventGroup>?>
    fun watchFutureEvents(): Flow<List<LiveEventGroup>?>

    /**
     * The result can succeed and still carry null (OptionalServiceResult), so callers must handle
     * both an absent result and a null payload.
     */
    suspend fun getNativeShareData(tdlEventId: String): OptionalServiceResult<NativeShareData>
}
