/*
 * Holds the current SunsetState in a StateFlow. The flow is filled once in the background from
 * persistence at construction and is then updated through store, which persists before publishing.
 * Phase checks compare the held phase times with the clock, and awaitHydrated lets callers wait
 * for the first published load.
 */
package com.dravirix.moa.wallet.data.sunset

import com.dravirix.moa.wallet.api.sunset.SunsetState
import com.dravirix.moa.wallet.domain.sunset.SunsetRepository
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

internal class SunsetRepositoryImpl(
    private val persistence: SunsetPersistence,
    private val clock: Clock,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : SunsetRepository {

    private val _state = MutableStateFlow(SunsetState.EMPTY)
    override val stateFlow: StateFlow<SunsetState> = _state
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    init {
        // Hydrate from persistence; without stored data, start empty stamped with the current time
        scope.launch {
            val restored = persistence.load()
            // Whatever persistence returns is marked hydrated again here, so awaitHydrated
            // completes either way.
            val hydrated = restored?.copy(isHydrated = true)
                ?: SunsetState.EMPTY.copy(
                    isHydrated = true,
                    lastUpdatedEpochMs = clock.now().toEpochMilliseconds()
                )

            _state.emit(hydrated)
        }
    }

    /**
     * Saving first means observers see a state only after it has been persisted; if save throws,
     * nothing is emitted.
     */
    override suspend fun store(sunsetState: SunsetState) {
        persistence.save(sunsetState)
        _state.emit(sunsetState)
    }

    /**
     * With a phase time of 1000 and now at 1000, the phase is active; a null phase gives false
     * through the == true check.
     */
    override fun isPhaseOneActive(): Boolean =
        _state.value.phaseOneEpochMs?.let { it <= clock.now().toEpochMilliseconds() } == true

    override fun isPhaseTwoActive(): Boolean =
        _state.value.phaseTwoEpochMs?.let { it <= clock.now().toEpochMilliseconds() } == true

    /**
     * Returns true at once if the state is already hydrated, or false if no hydrated state appears
     * within timeoutMs.
     */
    override suspend fun awaitHydrated(timeoutMs: Long): Boolean {
        val hydrated = withTimeoutOrNull(timeoutMs) {
            stateFlow.first { it.isHydrated }
        }
        return hydrated != null
    }
}
