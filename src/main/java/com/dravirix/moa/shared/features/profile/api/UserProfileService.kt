/*
 * Declares the profile service contract: lookup of a profile by external user id, plus areas,
 * likes and bookmarks, each with the same set of members. Every group has a Flow that watches one
 * profile's list, a suspend read of the full list, a single lookup by external reference id and
 * ExternalObjectType, and writes by whole model, by id with status and type, or as a list. Writes
 * return ServiceResult<Unit> and carry no data back.
 */
package com.dravirix.moa.shared.features.profile.api

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.profile.api.models.areas.Area
import com.dravirix.moa.shared.features.profile.api.models.areas.AreaStatus
import com.dravirix.moa.shared.features.profile.api.models.bookmarks.Bookmark
import com.dravirix.moa.shared.features.profile.api.models.bookmarks.BookmarkStatus
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import com.dravirix.moa.shared.features.profile.api.models.likes.Like
import com.dravirix.moa.shared.features.profile.api.models.likes.LikeStatus
import com.dravirix.moa.shared.features.profile.api.models.profile.Profile
import kotlinx.coroutines.flow.Flow

interface UserProfileService {
    // Profile --
    suspend fun getProfile(externalUserId: String): Profile?

    // Areas --
    fun watchAreas(profileId: String): Flow<List<Area>>
    /**
     * Takes no profile id, unlike watchAreas, so the implementing class decides which profile is
     * read.
     */
    suspend fun getUserAreas(): ServiceResult<List<Area>>
    suspend fun getUserArea(objectExtRefId: String, type: ExternalObjectType): OptionalServiceResult<Area>
    suspend fun updateUserArea(area: Area): ServiceResult<Unit>
    /**
     * Sets the status of one object, named by id and type, without building a full Area.
     */
    suspend fun updateUserArea(
        objectExtRefId: String,
        status: AreaStatus,
        type: ExternalObjectType,
    ): ServiceResult<Unit>
    suspend fun updateUserAreas(updatedAreas: List<Area>): ServiceResult<Unit>
    /**
     * The parameter name gives the radius unit as kilometres; the point is passed as two Doubles,
     * not as a GeoLocation.
     */
    suspend fun updatePersonalLocation(
        radiusInKm: Double,
        latitude: Double,
        longitude: Double
    ): ServiceResult<Unit>
    /**
     * Returns kotlin.Result rather than ServiceResult, so callers handle its failure apart from
     * the other members.
     */
    suspend fun refreshAllProfileData(): Result<Unit>

    // Likes --
    fun watchLikes(profileId: String): Flow<List<Like>>
    /**
     * Same shape as the area members, with LikeStatus in place of AreaStatus.
     */
    suspend fun getUserLikes(): ServiceResult<List<Like>>
    suspend fun getUserLike(objectExtRefId: String, type: ExternalObjectType): OptionalServiceResult<Like>
    suspend fun updateUserLike(like: Like): ServiceResult<Unit>
    suspend fun updateUserLike(
        objectExtRefId: String,
        status: LikeStatus,
        type: ExternalObjectType,
    ): ServiceResult<Unit>
    suspend fun updateUserLikes(likes: List<Like>): ServiceResult<Unit>

    // Bookmarks --
    fun watchBookmarks(profileId: String): Flow<List<Bookmark>>
    suspend fun getUserBookmarks(): ServiceResult<List<Bookmark>>
    suspend fun getUserBookmark(objectExtRefId: String, type: ExternalObjectType): OptionalServiceResult<Bookmark>
    suspend fun updateUserBookmark(bookmark: Bookmark): ServiceResult<Unit>
    suspend fun updateUserBookmark(
        objectExtRefId: String,
        status: BookmarkStatus,
        type: ExternalObjectType,
    ): ServiceResult<Unit>
    suspend fun updateUserBookmarks(bookmarks: List<Bookmark>): ServiceResult<Unit>
}
