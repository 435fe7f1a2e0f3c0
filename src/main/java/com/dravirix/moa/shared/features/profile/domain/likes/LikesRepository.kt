/*
 * Declares the like store for a profile: single and bulk reads, a watched list, the unsynced
 * subset, local writes, and remote fetching with or without saving.
 */
package com.dravirix.moa.shared.features.profile.domain.likes

import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import com.dravirix.moa.shared.features.profile.api.models.likes.Like

import kotlinx.coroutines.flow.Flow

interface LikesRepository {
    suspend fun getLike(extObjRefId: String, type: ExternalObjectType, profileId: String): Like?
    suspend fun getLikes(profileId: String): List<Like>
    fun watchLikes(profileId: String): Flow<List<Like>>
    suspend fun getUnsyncedLikes(profileId: String): List<Like>
    suspend fun updateLikes(profileId: String, likes: List<Like>, isSynced: Boolean = false): Result<Unit>
    /**
     * Unlike updateArea and updateBookmark, this takes no profileId and uses only the Like itself.
     */
    suspend fun updateLike(like: Like): Result<Unit>
    suspend fun fetchLikes(profileId: String): Result<List<Like>>
    suspend fun fetchAndStoreLikes(profileId: String): Result<Unit>
}
