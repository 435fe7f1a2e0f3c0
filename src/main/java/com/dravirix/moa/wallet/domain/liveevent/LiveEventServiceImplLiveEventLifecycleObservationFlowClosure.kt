package com.dravirix.moa.wallet.domain.liveevent

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.minutes

// Sends a tick right away and then once a minute while the producer is active.
internal class LiveEventServiceImplLiveEventLifecycleObservationFlowClosure : suspend (ProducerScope<Unit>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Unit>) {
        // The loop ends once the scope is cancelled or closed, and send suspends while the
        // consumer lags, so ticks are never dropped.
        while (scope.isActive) {
            scope.send(Unit)
            delay(1.minutes)
        }
    }
}
