/*
 * Stores the permitted tracking-consent options, read once or watched as a Flow, and the last
 * push-rights request time as a Long.
 */
package com.dravirix.moa.core.api.permission

import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import kotlinx.coroutines.flow.Flow

interface PermissionService {
    fun watchPermittedTrackingConsents():Flow<List<TrackingConsentOption>>
    suspend fun getPermittedTrackingConsents():List<TrackingConsentOption>
    suspend fun savePermittedTrackingConsents(permittedTrackingOptions:List<TrackingConsentOption>)
    /**
     * The interface does not fix the timestamp's unit, so callers of this method and its getter
     * must agree on it.
     */
    suspend fun savePushRightsRequestTimestamp(lastPushRightsRequest: Long)
    suspend fun getLastPushRightsRequestTimestamp(): Long
}
