/*
 * Holds optional epoch-millisecond times for both sunset phases and a last-update time.
 */
package com.dravirix.moa.wallet.api.sunset

data class SunsetState(
    val phaseOneEpochMs: Long?,
    val phaseTwoEpochMs: Long?,
    val lastUpdatedEpochMs: Long,
    val isHydrated: Boolean = false
) {
    companion object {
        /**
         * Both phase times are null, the update time is zero and isHydrated is false.
         */
        val EMPTY = SunsetState(null, null, 0L)
    }
}
