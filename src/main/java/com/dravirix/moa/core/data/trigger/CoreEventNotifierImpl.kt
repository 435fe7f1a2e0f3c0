/*
 * Broadcasts lifecycle events to any number of collectors through one shared flow and logs each
 * event before emitting it. Because the flow replays one event, a late subscriber still gets the
 * most recent event.
 */
package com.dravirix.moa.core.data.trigger

import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class CoreEventNotifierImpl : EventNotifier {

    private var logger = Logger.withTag(CoreEventNotifierImpl::class.simpleName ?: "")

    // Keeps the latest event so that new subscribers receive it
    private val _onLifecycleEvent = MutableSharedFlow<LifecycleEvent>(
        replay = 1, extraBufferCapacity = 0
    )

    /**
     * Exposed read-only, so events enter only through triggerEvent.
     */
    override val onLifecycleEvent: SharedFlow<LifecycleEvent> = _onLifecycleEvent.asSharedFlow()

    override suspend fun triggerEvent(lifecycleEvent: LifecycleEvent) {
        logger.d { "#### triggerEvent: $lifecycleEvent" }
        // Can suspend when a subscriber has not yet taken the buffered event.
        _onLifecycleEvent.emit(lifecycleEvent)
    }
}
