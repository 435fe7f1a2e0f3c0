/*
 * Keeps a profile's bookmarks in the local profile database and exchanges them with the remote
 * user-profile API. Reads and the watch stream come only from the database, while fetch calls go
 * to the server and optionally store the result marked as synced. Writes first upsert rows
 * locally, then, when those rows are unsynced, send them to the server and upsert the server's
 * reply. Server DTOs pass through a mapping step whose failures drop that item instead of failing
 * the call.
 */
package com.dravirix.moa.shared.features.profile.data.bookmark

import co.touchlab.kermit.Logger
import com.dravirix.moa.shared.features.profile.api.models.bookmarks.Bookmark
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import com.dravirix.moa.shared.features.profile.data.mapper.bookmarks.toApiModel
import com.dravirix.moa.shared.features.profile.data.mapper.bookmarks.toDomainModel
import com.dravirix.moa.shared.features.profile.data.mapper.bookmarks.toDto
import com.dravirix.moa.shared.features.profile.data.mapper.bookmarks.toSqlObject
import com.dravirix.moa.shared.features.profile.data.network.UserProfileRemoteApi
import com.dravirix.moa.shared.features.profile.data.persistence.ProfileDBRepository
import com.dravirix.moa.shared.features.profile.domain.bookmarks.BookmarksRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Local-first repository for user bookmarks.
 *
 * - Local writes are persisted first; unsynced writes are then sent to the server.
 * - On failure the rows stay unsynced; [getUnsyncedBookmarks] returns them.
 * - On success the server response is upserted back with `synced = TRUE`.
 */
class BookmarksRepositoryImpl(
    private val userProfileRemoteApi: UserProfileRemoteApi,
    internal val dbRepository: ProfileDBRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : BookmarksRepository {

    internal val logger = Logger.withTag("${BookmarksRepositoryImpl::class.simpleName}")

    /**
     * Reads only the database; no network call is made.
     */
    override suspend fun getBookmarks(profileId: String): List<Bookmark> =
        dbRepository.loadBookmarks(profileId).map { it.toDomainModel() }

    /**
     * The type is matched by its toString() form; null means no stored row.
     */
    override suspend fun getBookmark(
        extObjRefId: String,
        type: ExternalObjectType,
        profileId: String
    ): Bookmark? =
        dbRepository.loadBookmark(extObjRefId, type.toString(), profileId)?.toDomainModel()

    /**
     * DTOs whose mapping fails are skipped, so 5 returned items with 1 bad one yield a list of 4.
     */
    override suspend fun fetchBookmarks(profileId: String): Result<List<Bookmark>> =
        userProfileRemoteApi.getBookmarks(profileId).mapCatching { list ->
            list.mapNotNull { it.toApiModel().getOrNull() }
        }.onFailure { e -> logger.e(e) { "fetchBookmarks failed for profileId=$profileId" } }

    /**
     * Any exception thrown by the upsert inside mapCatching also becomes a failed Result and is
     * logged.
     */
    override suspend fun fetchAndStoreBookmarks(profileId: String): Result<Unit> =
        userProfileRemoteApi.getBookmarks(profileId).mapCatching { list ->
            val bookmarks = list.mapNotNull { dto ->
                dto.toApiModel().getOrNull()?.toSqlObject(isSynced = true)
            }
            dbRepository.upsertBookmarks(bookmarks)
        }.onFailure { e -> logger.e(e) { "fetchAndStoreBookmarks failed" } }

    override suspend fun updateBookmarks(
        profileId: String,
        bookmarks: List<Bookmark>,
        isSynced: Boolean
    ): Result<Unit> {
        // An empty list touches neither the database nor the server.
        if (bookmarks.isEmpty()) return Result.success(Unit)

        // 1. Persist locally first.
        val localBookmarks = bookmarks.map { it.toSqlObject(isSynced) }
        runCatching {
            dbRepository.upsertBookmarks(localBookmarks)
        }.onFailure { e ->
            logger.e(e) { "updateBookmarks local upsert failed" }
            // This return leaves updateBookmarks itself, so no server call happens after a failed
            // local write.
            return Result.failure(e)
        }

        // 2. Already synced — nothing left to do.
        if (isSynced) return Result.success(Unit)

        // 3. Attempt server sync. Failure leaves rows unsynced.
        return userProfileRemoteApi.updateBookmarks(
            profileId,
            bookmarks.map { it.toDto() }
        ).mapCatching { updated ->
            val serverBookmarks = updated.mapNotNull { dto ->
                dto.toApiModel().getOrNull()?.toSqlObject(isSynced = true)
            }
            // Only rows present in the mapped response are rewritten as synced, and any failure
            // here comes back as the method's failed Result.
            dbRepository.upsertBookmarks(serverBookmarks)
        }.onFailure { e ->
            logger.e(e) { "updateBookmarks failed" }
        }
    }

    /**
     * Runs on the injected dispatcher, which defaults to Dispatchers.IO.
     */
    override suspend fun updateBookmark(
        profileId: String,
        bookmark: Bookmark
    ): Result<Unit> = withContext(dispatcher, BookmarksRepositoryImplUpdateBookmarkClosure2(bookmark, this))

    /**
     * A null synced value counts as 0, so any row whose flag is not exactly 1 is returned.
     */
    override suspend fun getUnsyncedBookmarks(profileId: String): List<Bookmark> =
        dbRepository.loadBookmarks(profileId)
            .filter { (it.synced ?: 0L) != 1L }
            .map { it.toDomainModel() }

    /**
     * The result is built from the database's watch stream, so it reflects local rows, not server
     * state.
     */
    override fun watchBookmarks(profileId: String): Flow<List<Bookmark>> =
        BookmarksRepositoryImplWatchBookmarksInlinedMapClosure(dbRepository.watchBookmarks(profileId))
}
