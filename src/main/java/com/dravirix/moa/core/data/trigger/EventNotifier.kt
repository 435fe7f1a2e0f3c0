/*
 * Contract for emitting lifecycle events and exposing them to collectors as a shared flow.
 */
package com.dravirix.moa.core.data.trigger

import kotlinx.coroutines.flow.SharedFlow

internal interface EventNotifier {
    suspend fun triggerEvent(lifecycleEvent: LifecycleEvent)

    val onLifecycleEvent: SharedFlow<LifecycleEvent>
}
