/*
 * Validates an area and writes it to the database as a single-item upsert, returning a Result
 * instead of throwing. The area's status must be set, and so must its external id unless it is a
 * personal location. Each failure is logged through impl's logger.
 */
package com.dravirix.moa.shared.features.profile.data.area

import com.dravirix.moa.shared.features.profile.api.models.areas.Area
import com.dravirix.moa.shared.features.profile.data.mapper.areas.toSqlObject
import kotlinx.coroutines.CoroutineScope

internal class AreasRepositoryImplUpdateAreaClosure2(
    private val area: Area,
    private val impl: AreasRepositoryImpl,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        val status = area.status?.name
        val id = area.externalObjectRef.id
        if (status == null) {
            impl.logger.e {
                "updateArea called with an invalid status for area ${area.externalObjectRef.id}"
            }
            return Result.failure(IllegalArgumentException("New status of Area must not be null"))
        }
        // Only a personalLocation of exactly true waives the id check; null counts as not
        // personal.
        if (area.personalLocation != true && id == null) {
            impl.logger.e {
                "updateArea called with an invalid externalObjectRef id for area ${area.externalObjectRef.id}"
            }
            return Result.failure(IllegalArgumentException("ExternalObjectRef id of Area must not be null"))
        }
        // Exceptions from mapping or upserting become a failed Result, which is logged before it
        // is returned.
        return runCatching<Unit> {
            val sqlAreas = listOf(area.toSqlObject(false))
            impl.dbRepository.upsertAreas(sqlAreas)
        }.onFailure {
            impl.logger.e(it) { "updateArea failed for area ${area.externalObjectRef.id}" }
        }
    }
}
