/*
 * Declares the suspend network contract for loading a profile and for reading and writing its
 * like, area and bookmark lists. Every call returns a Result, so implementations report failures
 * as values rather than by throwing. The list calls are keyed by a profileId string. Each list
 * type has a get/update pair that uses the same generated DTO type for input and output.
 */
package com.dravirix.moa.shared.features.profile.data.network

import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileAreaDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileBookmarkDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileLikeDTO
import com.dravirix.moa.shared.features.profile.data.generated.dto.UserProfileProfileDTO

/**
 * externalUserType is a plain String rather than UserProfileExtUserRefTypeDTO, so nothing at this
 * boundary restricts which type text is passed.
 */
interface UserProfileRemoteApi {
    /**
     * Loads the profile via an external user reference.
     */
    suspend fun getProfile(
        externalUserType: String,
        externalUserId: String,
    ): Result<UserProfileProfileDTO>

    // ---------------------------------------------------------------------
    // Likes
    // ---------------------------------------------------------------------

    suspend fun getLikes(
        profileId: String,
    ): Result<List<UserProfileLikeDTO>>

    /**
     * Takes a complete list of like DTOs and returns a list of like DTOs wrapped in Result, so
     * callers read the result through Result rather than assuming the input list is what was
     * stored.
     */
    suspend fun updateLikes(
        profileId: String,
        likes: List<UserProfileLikeDTO>,
    ): Result<List<UserProfileLikeDTO>>

    // ---------------------------------------------------------------------
    // Areas
    // ---------------------------------------------------------------------

    suspend fun getAreas(
        profileId: String,
    ): Result<List<UserProfileAreaDTO>>

    /**
     * Uses the same list-in, list-out Result contract as updateLikes, with area DTOs.
     */
    suspend fun updateAreas(
        profileId: String,
        areas: List<UserProfileAreaDTO>,
    ): Result<List<UserProfileAreaDTO>>

    // ---------------------------------------------------------------------
    // Bookmarks
    // ---------------------------------------------------------------------

    suspend fun getBookmarks(
        profileId: String,
    ): Result<List<UserProfileBookmarkDTO>>

    /**
     * Uses the same list-in, list-out Result contract as updateLikes, with bookmark DTOs.
     */
    suspend fun updateBookmarks(
        profileId: String,
        bookmarks: List<UserProfileBookmarkDTO>,
    ): Result<List<UserProfileBookmarkDTO>>
}
