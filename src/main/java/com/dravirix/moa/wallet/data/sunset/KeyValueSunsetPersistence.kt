/*
 * Persists a SunsetState as three longs in a key-value store. Save writes or removes each phase
 * time and then writes the last-updated time; load rebuilds the state only when that time is
 * present, and marks it hydrated.
 */
package com.dravirix.moa.wallet.data.sunset

import com.dravirix.moa.core.api.persistence.keyvalue.KeyValueStore
import com.dravirix.moa.wallet.api.sunset.SunsetState

internal class KeyValueSunsetPersistence(
    private val keyValueStore: KeyValueStore
) : SunsetPersistence {

    override suspend fun load(): SunsetState? {
        // No stored timestamp means nothing has been saved yet
        val lastUpdated = keyValueStore.getLong(KEY_LAST_UPDATED, DEFAULT_VALUE)
        // A stored -1 is treated the same as a missing key, so load returns null.
        if (lastUpdated == DEFAULT_VALUE) {
            return null
        }

        // Any negative stored value, including the -1 default for a missing key, loads as a null
        // phase.
        val phaseOne = keyValueStore.getLong(KEY_PHASE_ONE, DEFAULT_VALUE).takeIf { it >= 0 }
        val phaseTwo = keyValueStore.getLong(KEY_PHASE_TWO, DEFAULT_VALUE).takeIf { it >= 0 }
        val timestamp = keyValueStore.getLong(KEY_LAST_UPDATED, 0)
        return SunsetState(
            phaseOneEpochMs = phaseOne,
            phaseTwoEpochMs = phaseTwo,
            lastUpdatedEpochMs = timestamp,
            isHydrated = true
        )
    }

    override suspend fun save(state: SunsetState) {
        // A null phase removes its key instead of storing a marker, so load later sees that phase
        // as absent.
        state.phaseOneEpochMs
            ?.let { keyValueStore.putLong(KEY_PHASE_ONE, it) }
            ?: keyValueStore.remove(KEY_PHASE_ONE)

        state.phaseTwoEpochMs
            ?.let { keyValueStore.putLong(KEY_PHASE_TWO, it) }
            ?: keyValueStore.remove(KEY_PHASE_TWO)

        keyValueStore.putLong(KEY_LAST_UPDATED, state.lastUpdatedEpochMs)
    }

    private companion object {
        const val KEY_PHASE_ONE = "sunset.phase_one.epoch_ms"
        const val KEY_PHASE_TWO = "sunset.phase_two.epoch_ms"
        const val KEY_LAST_UPDATED = "sunset.last_updated.epoch_ms"
        const val DEFAULT_VALUE = -1L
    }
}
