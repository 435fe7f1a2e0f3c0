/*
 * Keeps a profile's likes in a local database and syncs them with a remote profile API. Reads come
 * only from the database, while fetchLikes reads the remote without storing anything.
 * fetchAndStoreLikes writes the remote result locally, marked as synced. updateLikes writes
 * locally first and then, unless the likes are already synced, pushes them and stores the server's
 * reply as synced. updateLike only writes locally as unsynced, which is what getUnsyncedLikes
 * later returns; failures are logged and returned as Result.
 */
package com.dravirix.moa.shared.features.profile.data.like

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.data.profile.ProfileLikeSQL
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import com.dravirix.moa.shared.features.profile.api.models.likes.Like
import com.dravirix.moa.shared.features.profile.data.mapper.likes.toApiModel
import com.dravirix.moa.shared.features.profile.data.mapper.likes.toDomainModel
import com.dravirix.moa.shared.features.profile.data.mapper.likes.toDto
import com.dravirix.moa.shared.features.profile.data.mapper.likes.toSqlObject
import com.dravirix.moa.shared.features.profile.data.network.UserProfileRemoteApi
import com.dravirix.moa.shared.features.profile.data.persistence.ProfileDBRepository
import com.dravirix.moa.shared.features.profile.domain.likes.LikesRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Only updateLike switches to dispatcher; every other method runs on the caller's coroutine
 * context.
 */
class LikesRepositoryImpl(
    private val userProfileRemoteApi: UserProfileRemoteApi,
    private val dbRepository: ProfileDBRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : LikesRepository {

    private val logger = Logger.withTag(LikesRepositoryImpl::class.simpleName.toString())

    override suspend fun getLikes(profileId: String): List<Like> =
        dbRepository.loadLikes(profileId).map(ProfileLikeSQL::toDomainModel)

    override suspend fun getLike(extObjRefId: String, type: ExternalObjectType, profileId: String): Like? =
        dbRepository.loadLike(extObjRefId, type.toString(), profileId)?.toDomainModel()

    /**
     * A null synced value counts as unsynced, so rows with synced 0 or null are returned and only
     * rows with synced 1 are skipped.
     */
    override suspend fun getUnsyncedLikes(profileId: String): List<Like> =
        dbRepository.loadLikes(profileId)
            .filter { (it.synced ?: 0L) != 1L }
            .map(ProfileLikeSQL::toDomainModel)

    /**
     * Entries whose toApiModel fails are dropped one by one rather than failing the result, so a
     * response of three items with one bad entry yields two likes.
     */
    override suspend fun fetchLikes(profileId: String): Result<List<Like>> =
        userProfileRemoteApi.getLikes(profileId).mapCatching { response ->
            response.mapNotNull { it.toApiModel().getOrNull() }
        }.onFailure {
            logger.e(it) { "fetchLikes failed for profileId=$profileId" }
        }

    override suspend fun fetchAndStoreLikes(profileId: String): Result<Unit> =
        userProfileRemoteApi.getLikes(profileId).mapCatching { response ->
            val dtos = response.mapNotNull { it.toApiModel().getOrNull() }
            // Rows come straight from the server, so they are stored with isSynced true and will
            // not show up in getUnsyncedLikes.
            val sqlObjects = response.mapNotNull { it.toApiModel().getOrNull()?.toSqlObject(isSynced = true) }
            dbRepository.upsertLikes(sqlObjects)
        }.onFailure {
            logger.e(it) { "fetchAndStoreLikes failed" }
        }

    /**
     * An empty list succeeds without touching the database or network. The local upsert runs
     * before the remote call, so a remote failure leaves the rows stored as unsynced, while a
     * local failure returns before any remote call.
     */
    override suspend fun updateLikes(profileId: String, likes: List<Like>, isSynced: Boolean): Result<Unit> =
        if (likes.isEmpty()) Result.success(Unit)
        else likes.map { it.toSqlObject(isSynced) }.let { sqlObjects ->
            runCatching {
                dbRepository.upsertLikes(sqlObjects)
            }
        }.fold(
            onSuccess = { if (isSynced) Result.success(Unit)
                            else userProfileRemoteApi.updateLikes(profileId, likes.map { it.toDto() })
                                .mapCatching { dtos ->
                                    dbRepository.upsertLikes(
                                        dtos.mapNotNull { it.toApiModel().getOrNull()?.toSqlObject(isSynced = true) }
                                    )
                                }
                                .onFailure { logger.e(it) { "updateLikes failed" } } },
            onFailure = {
                logger.e(it) { "updateLikes local upsert failed" }
                Result.failure(it)
            }
        )

    /**
     * The row is stored as unsynced, so the change waits locally until a later updateLikes call
     * pushes it.
     */
    override suspend fun updateLike(like: Like): Result<Unit> = withContext(dispatcher) {
        runCatching {
            dbRepository.upsertLikes(listOf(like.toSqlObject(isSynced = false)))
        }.onFailure {
            logger.e(it) { "updateLike failed for like ${like.externalObjectRef.id}" }
        }
    }

    override fun watchLikes(profileId: String): Flow<List<Like>> =
        LikesRepositoryImplWatchLikesInlinedMapClosure(dbRepository.watchLikes(profileId))
}
