/*
 * Keeps a profile's areas in a local database and syncs them with the remote profile API. Reads
 * come only from the database, as one-shot loads or a watched flow. Fetches call the remote API
 * and either return the mapped areas or upsert them marked as synced. updateAreas writes locally
 * first and pushes to the remote only for unsynced areas, then stores the server's reply as
 * synced. Remote items that fail to map are dropped silently and never turn the result into a
 * failure.
 */
package com.dravirix.moa.shared.features.profile.data.area

import co.touchlab.kermit.Logger
import com.dravirix.moa.shared.features.profile.api.models.areas.Area
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import com.dravirix.moa.shared.features.profile.data.mapper.areas.toApiModel
import com.dravirix.moa.shared.features.profile.data.mapper.areas.toDomainModel
import com.dravirix.moa.shared.features.profile.data.mapper.areas.toDto
import com.dravirix.moa.shared.features.profile.data.mapper.areas.toSqlObject
import com.dravirix.moa.shared.features.profile.data.network.UserProfileRemoteApi
import com.dravirix.moa.shared.features.profile.data.persistence.ProfileDBRepository
import com.dravirix.moa.shared.features.profile.domain.areas.AreasRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class AreasRepositoryImpl(
    private val userProfileRemoteApi: UserProfileRemoteApi,
    internal val dbRepository: ProfileDBRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : AreasRepository {

    /**
     * The log tag is the class's simple name.
     */
    internal val logger = Logger.withTag(AreasRepositoryImpl::class.simpleName.toString())

    /**
     * Rows whose domain mapping yields null are left out, so the list can be shorter than what is
     * stored.
     */
    override suspend fun getAreas(profileId: String): List<Area> =
        dbRepository.loadAreas(profileId).mapNotNull { it.toDomainModel() }

    /**
     * The type is matched by its toString form; the result is null when no row is found or the row
     * does not map.
     */
    override suspend fun getArea(
        extObjRefId: String,
        type: ExternalObjectType,
        profileId: String,
    ): Area? =
        dbRepository.loadArea(extObjRefId, type.toString(), profileId)?.toDomainModel()

    /**
     * Nothing is written to the database; a remote error or a mapping exception is logged and
     * returned as the failure.
     */
    override suspend fun fetchAreas(profileId: String): Result<List<Area>> =
        userProfileRemoteApi.getAreas(profileId)
            .mapCatching { dtos -> dtos.mapNotNull { it.toApiModel().getOrNull() } }
            .onFailure { e ->
                logger.e(e) { "fetchAreas failed for profileId=$profileId" }
            }

    /**
     * Every stored row is marked synced, and an exception thrown by the upsert becomes a failed
     * Result through mapCatching.
     */
    override suspend fun fetchAndStoreAreas(profileId: String): Result<Unit> =
        userProfileRemoteApi.getAreas(profileId)
            .mapCatching { dtos ->
                dbRepository.upsertAreas(
                    dtos.mapNotNull { it.toApiModel().getOrNull()?.toSqlObject(true) }
                )
            }
            .onFailure { e ->
                logger.e(e) { "fetchAndStoreAreas failed" }
            }

    override suspend fun updateAreas(
        profileId: String,
        areas: List<Area>,
        isSynced: Boolean,
    ): Result<Unit> {
        // An empty list succeeds without touching the database or the remote.
        if (areas.isEmpty()) {
            return Result.success(Unit)
        }

        // Store locally first; only unsynced areas are pushed to the remote afterwards.
        areas.map { it.toSqlObject(isSynced) }.also {
            // A local write error returns before any remote call is made.
            val localResult = runCatching { dbRepository.upsertAreas(it) }
            localResult.exceptionOrNull()?.let { localError ->
                logger.e(localError) { "updateAreas local upsert failed" }
                return Result.failure(localError)
            }
            if (isSynced) {
                return Result.success(Unit)
            }
        }

        // For example, two areas passed with isSynced false are first stored as unsynced. The
        // server's returned list is then upserted with synced set to true.
        return userProfileRemoteApi
            .updateAreas(profileId, areas.map { it.toDto() })
            .mapCatching { dtos ->
                dbRepository.upsertAreas(
                    dtos.mapNotNull { it.toApiModel().getOrNull()?.toSqlObject(true) }
                )
            }
            .onFailure { e ->
                logger.e(e) { "updateAreas failed" }
            }
    }

    /**
     * The work runs on the injected dispatcher, Dispatchers.IO by default.
     */
    override suspend fun updateArea(profileId: String, area: Area): Result<Unit> =
        withContext(dispatcher, AreasRepositoryImplUpdateAreaClosure2(area, this))

    override suspend fun getUnsyncedAreas(profileId: String): List<Area> {
        // A null synced value counts as unsynced; only 1 counts as synced.
        return dbRepository.loadAreas(profileId)
            .filterNot { (it.synced ?: 0L) == 1L }
            .mapNotNull { it.toDomainModel() }
    }

    override fun watchAreas(profileId: String): Flow<List<Area>> {
        return AreasRepositoryImplWatchAreasInlinedMapClosure(dbRepository.watchAreas(profileId))
    }
}
