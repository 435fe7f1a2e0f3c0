/*
 * Maps each sunset phase to its configuration key string.
 */
package com.dravirix.moa.wallet.api.sunset

enum class SunsetKeys(val configKey: String) {
    PHASE_ONE("sunset_phase_one"),
    PHASE_TWO("sunset_phase_two")
}
