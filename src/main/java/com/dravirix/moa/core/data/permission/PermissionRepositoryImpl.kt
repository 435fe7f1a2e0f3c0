/*
 * Forwards each permission repository call unchanged to the core key-value store, for the
 * permitted tracking consents and the last push-rights request timestamp, with no caching or
 * checks.
 */
package com.dravirix.moa.core.data.permission

import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.data.common.persistence.keyvalue.CoreKeyValueStore
import com.dravirix.moa.core.domain.permission.PermissionRepository
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of PermissionRepository that stores data in a key-value store.
 *
 * This implementation uses a CoreKeyValueStore to retrieve and persist values.
 */
internal class PermissionRepositoryImpl(
    private val coreKeyValueStore: CoreKeyValueStore
) : PermissionRepository {

    /**
     * The list is passed as given; duplicates or an empty list are not filtered here.
     */
    override suspend fun savePermittedTrackingConsents(permittedTrackingOptions: List<TrackingConsentOption>) {
        coreKeyValueStore.savePermittedTrackingConsents(permittedTrackingOptions)
    }

    override suspend fun getPermittedTrackingConsents(): List<TrackingConsentOption> = coreKeyValueStore.getPermittedTrackingConsents()

    /**
     * Not a suspend function: it only returns the store's flow and reads nothing itself.
     */
    override fun watchPermittedTrackingConsents(): Flow<List<TrackingConsentOption>> = coreKeyValueStore.watchPermittedTrackingConsents()

    override suspend fun getLastPushRightsRequestTimestamp(): Long = coreKeyValueStore.getLastPushRightsRequestTimestamp()

    /**
     * The value is stored as passed, with no comparison to the earlier timestamp.
     */
    override suspend fun savePushRightsRequestTimestamp(lastPushRightsRequest: Long) {
        coreKeyValueStore.savePushRightsRequestTimestamp(lastPushRightsRequest)
    }
}
