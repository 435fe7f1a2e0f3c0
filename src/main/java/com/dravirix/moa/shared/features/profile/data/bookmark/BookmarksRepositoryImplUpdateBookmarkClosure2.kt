/*
 * Validates a bookmark and writes it to the local database, returning a Result instead of
 * throwing. A missing status or external object reference id gives an IllegalArgumentException
 * failure after an error log. Otherwise the bookmark is mapped with toSqlObject and upserted
 * through the repository's dbRepository, and any exception from that write is logged with its
 * throwable and returned as a failure. The repository supplies both the logger and the database
 * access.
 */
package com.dravirix.moa.shared.features.profile.data.bookmark

import com.dravirix.moa.shared.features.profile.api.models.bookmarks.Bookmark
import com.dravirix.moa.shared.features.profile.data.mapper.bookmarks.toSqlObject
import kotlinx.coroutines.CoroutineScope

internal class BookmarksRepositoryImplUpdateBookmarkClosure2(
    private val bookmark: Bookmark,
    private val impl: BookmarksRepositoryImpl,
) : suspend (CoroutineScope) -> Result<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        val bookmarkStatus = bookmark.status?.name
        val externalObjectRefId = bookmark.externalObjectRef.id

        // Invalid input is reported directly, without the generic failure log below
        if (bookmarkStatus == null) {
            impl.logger.e { "updateBookmark called with an invalid status for bookmark $externalObjectRefId" }
            return Result.failure(IllegalArgumentException("New status of Bookmark must not be null"))
        }
        if (externalObjectRefId == null) {
            impl.logger.e { "updateBookmark called with an invalid externalObjectRefId for bookmark $externalObjectRefId" }
            return Result.failure(IllegalArgumentException("ExternalObjectRefId of Bookmark must not be blank"))
        }

        // Only database failures reach this runCatching and its log line; on success the upserted
        // bookmark is stored as unsynced.
        return runCatching {
            impl.dbRepository.upsertBookmarks(listOf(bookmark.toSqlObject(isSynced = false)))
        }.onFailure { error ->
            impl.logger.e(throwable = error) {
                "updateBookmark failed for area $externalObjectRefId"
            }
        }
    }
}
