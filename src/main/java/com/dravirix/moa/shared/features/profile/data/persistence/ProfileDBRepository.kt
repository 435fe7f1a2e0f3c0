package com.dravirix.moa.shared.features.profile.data.persistence

import com.dravirix.moa.core.data.profile.ProfileAreaSQL
import com.dravirix.moa.core.data.profile.ProfileBookmarkSQL
import com.dravirix.moa.core.data.profile.ProfileLikeSQL
import com.dravirix.moa.core.data.profile.ProfileSQL
import kotlinx.coroutines.flow.Flow

/**
 * Persistence abstraction for user-related profile data: profile snapshot,
 * followed areas, likes and bookmarks. Implemented by `ProfileDBRepositoryImpl`
 * over SQLDelight.
 */
interface ProfileDBRepository {
    // --- Followed areas ---

    /** Reactive area follows for [profileId]. */
    fun watchAreas(profileId: String): Flow<List<ProfileAreaSQL>>

    /** One-shot snapshot of area follows for [profileId]. */
    suspend fun loadAreas(profileId: String): List<ProfileAreaSQL>

    /**
     * Returns null when no area row matches all three keys together.
     */
    suspend fun loadArea(
        extObjRefId: String,
        type: String,
        profileId: String
    ): ProfileAreaSQL?

    suspend fun upsertAreas(areas: List<ProfileAreaSQL>)

    /**
     * Only the status column changes; the row is found by profile id and external object reference
     * id.
     */
    suspend fun setAreaState(profileId: String, eorId: String, newStatus: String)

    // --- Liked entities ---

    /** Reactive likes for [profileId]. */
    fun watchLikes(profileId: String): Flow<List<ProfileLikeSQL>>

    /** One-shot snapshot of likes for [profileId]. */
    suspend fun loadLikes(profileId: String): List<ProfileLikeSQL>

    /**
     * Returns null when no like row matches all three keys together.
     */
    suspend fun loadLike(
        extObjRefId: String,
        type: String,
        profileId: String
    ): ProfileLikeSQL?

    suspend fun upsertLikes(likes: List<ProfileLikeSQL>)

    /**
     * Only the status column changes; the row is found by profile id and external object reference
     * id.
     */
    suspend fun setLikeState(profileId: String, eorId: String, newStatus: String)

    // --- Bookmarks ---

    /** Reactive bookmarks for [profileId]. */
    fun watchBookmarks(profileId: String): Flow<List<ProfileBookmarkSQL>>

    /**
     * One-shot snapshot of bookmarks for the given profile id.
     */
    suspend fun loadBookmarks(profileId: String): List<ProfileBookmarkSQL>

    suspend fun loadBookmark(
        extObjRefId: String,
        type: String,
        profileId: String
    ): ProfileBookmarkSQL?

    suspend fun upsertBookmarks(bookmarks: List<ProfileBookmarkSQL>)

    /**
     * Only the status column changes; the row is found by profile id and external object reference
     * id.
     */
    suspend fun setBookmarkState(profileId: String, eorId: String, newStatus: String)

    // --- Profile snapshot ---

    suspend fun upsertProfile(profile: ProfileSQL)

    /**
     * Keyed by customer id; returns null when no snapshot has been stored.
     */
    suspend fun loadProfile(customerId: String): ProfileSQL?

    // --- Lifecycle ---

    /** Removes all user-related rows. */
    suspend fun deleteProfileData()
}
