/*
 * Declares the bookmark store for a profile, built the same way as the area store. It looks up,
 * reads, watches and writes bookmarks locally, lists unsynced ones, and fetches from a remote
 * source.
 */
package com.dravirix.moa.shared.features.profile.domain.bookmarks

import com.dravirix.moa.shared.features.profile.api.models.bookmarks.Bookmark
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType

import kotlinx.coroutines.flow.Flow

interface BookmarksRepository {
    suspend fun getBookmark(extObjRefId: String, type: ExternalObjectType, profileId: String): Bookmark?
    suspend fun getBookmarks(profileId: String): List<Bookmark>
    fun watchBookmarks(profileId: String): Flow<List<Bookmark>>
    suspend fun getUnsyncedBookmarks(profileId: String): List<Bookmark>
    suspend fun updateBookmarks(profileId: String, bookmarks: List<Bookmark>, isSynced: Boolean = false): Result<Unit>
    suspend fun updateBookmark(profileId: String, bookmark: Bookmark): Result<Unit>
    /**
     * Gives back the fetched list to the caller.
     */
    suspend fun fetchBookmarks(profileId: String): Result<List<Bookmark>>
    /**
     * Fetches and saves the result, and reports only success or failure.
     */
    suspend fun fetchAndStoreBookmarks(profileId: String): Result<Unit>
}
