/*
 * Abstracts loading and saving SunsetState; load returns null when nothing is stored.
 */
package com.dravirix.moa.wallet.data.sunset

import com.dravirix.moa.wallet.api.sunset.SunsetState

internal interface SunsetPersistence {
    suspend fun load(): SunsetState?
    suspend fun save(state: SunsetState)
}
