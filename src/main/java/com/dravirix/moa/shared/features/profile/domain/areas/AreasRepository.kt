/*
 * Declares the area store for a profile: look up one area by external reference and type, read or
 * watch all of them, list those not yet synced, write locally, and fetch remotely.
 */
package com.dravirix.moa.shared.features.profile.domain.areas

import com.dravirix.moa.shared.features.profile.api.models.areas.Area
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType

import kotlinx.coroutines.flow.Flow

interface AreasRepository {
    suspend fun getArea(extObjRefId: String, type: ExternalObjectType, profileId: String): Area?
    suspend fun getAreas(profileId: String): List<Area>
    fun watchAreas(profileId: String): Flow<List<Area>>
    suspend fun getUnsyncedAreas(profileId: String): List<Area>
    /**
     * Leaving out isSynced passes false, which marks the written areas as not yet synced.
     */
    suspend fun updateAreas(profileId: String, areas: List<Area>, isSynced: Boolean = false): Result<Unit>
    suspend fun updateArea(profileId: String, area: Area): Result<Unit>
    suspend fun fetchAreas(profileId: String): Result<List<Area>>
    suspend fun fetchAndStoreAreas(profileId: String): Result<Unit>
}
