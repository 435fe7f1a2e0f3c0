package com.dravirix.moa.wallet.domain.sunset

import com.dravirix.moa.wallet.api.sunset.SunsetState
import kotlinx.coroutines.flow.StateFlow

/**
 * Local persistence for the sunset phase state.
 */
interface SunsetRepository {
    /**
     * Holds the latest stored state, so collectors receive the current value straight away.
     */
    val stateFlow: StateFlow<SunsetState>
    suspend fun store(sunsetState: SunsetState)

    fun isPhaseTwoActive(): Boolean
    fun isPhaseOneActive(): Boolean

    /**
     * Waits until the stored state is hydrated or [timeoutMs] elapses and returns whether
     * hydration happened.
     */
    suspend fun awaitHydrated(timeoutMs: Long): Boolean
}
