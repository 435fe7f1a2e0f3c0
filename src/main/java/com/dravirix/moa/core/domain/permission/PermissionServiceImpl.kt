/*
 * Exposes PermissionRepository through the PermissionService API, passing saves and the push
 * rights timestamp through unchanged. Both one-shot and flow reads of tracking consents go through
 * a fallback, so an empty stored list is reported as a list holding only ESSENTIAL. Saving an
 * empty list therefore still reads back as ESSENTIAL.
 */
package com.dravirix.moa.core.domain.permission

import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.api.permission.PermissionService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class PermissionServiceImpl(
    private val permissionRepository: PermissionRepository,
) : PermissionService {

    override suspend fun savePermittedTrackingConsents(permittedTrackingOptions: List<TrackingConsentOption>) {
        permissionRepository.savePermittedTrackingConsents(permittedTrackingOptions)
    }

    override suspend fun getPermittedTrackingConsents(): List<TrackingConsentOption> {
        return permissionRepository.getPermittedTrackingConsents().provideWithFallback()
    }

    override fun watchPermittedTrackingConsents(): Flow<List<TrackingConsentOption>> {
        return permissionRepository.watchPermittedTrackingConsents()
            .map { it.provideWithFallback() }
    }


    override suspend fun getLastPushRightsRequestTimestamp(): Long {
        return permissionRepository.getLastPushRightsRequestTimestamp()
    }

    override suspend fun savePushRightsRequestTimestamp(lastPushRightsRequest: Long) {
        permissionRepository.savePushRightsRequestTimestamp(lastPushRightsRequest)
    }

    /**
     * Example: an empty list becomes [ESSENTIAL]; any non-empty list is returned as is, with no
     * ESSENTIAL added.
     */
    private fun List<TrackingConsentOption>.provideWithFallback() =
        ifEmpty { listOf(TrackingConsentOption.ESSENTIAL) }
}
