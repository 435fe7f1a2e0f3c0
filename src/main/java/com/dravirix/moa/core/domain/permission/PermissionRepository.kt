/*
 * Storage contract for the tracking consent options the user permitted, readable once or observed
 * as a flow, and for the last push rights request time, kept as a Long.
 */
package com.dravirix.moa.core.domain.permission

import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import kotlinx.coroutines.flow.Flow

public interface PermissionRepository {
    public suspend fun savePermittedTrackingConsents(permittedTrackingOptions: List<TrackingConsentOption>)
    public suspend fun getPermittedTrackingConsents(): List<TrackingConsentOption>
    public fun watchPermittedTrackingConsents(): Flow<List<TrackingConsentOption>>

    public suspend fun savePushRightsRequestTimestamp(lastPushRightsRequest: Long)
    public suspend fun getLastPushRightsRequestTimestamp(): Long
}
