/*
 * Receives lifecycle events from a flow, logs each one, and hands it to the matching method on the
 * wrapped handler: start, stop, login or logout. It keeps no state of its own.
 */
package com.dravirix.moa.shared.features.profile.domain

import com.dravirix.moa.core.data.trigger.LifecycleEvent

import kotlinx.coroutines.flow.FlowCollector

internal class UserProfileEventHandlerImplRegisterEventHandlerClosure1x1(
    private val handler: UserProfileEventHandlerImpl
) : FlowCollector<LifecycleEvent> {
    /**
     * A flow collector gets one emit at a time, so each handler call returns before the next event
     * is handled.
     */
    override suspend fun emit(event: LifecycleEvent) {
        UserProfileEventHandlerImpl.logger.d { "Received lifecycle event: $event" }
        when (event) {
            LifecycleEvent.ON_START -> {
                handler.onStart()
            }

            LifecycleEvent.ON_STOP -> {
                handler.onStop()
            }

            LifecycleEvent.ON_LOGIN -> {
                handler.onLogin()
            }

            LifecycleEvent.ON_LOGOUT -> {
                handler.onLogout()
            }
        }
    }
}
