/*
 * Exposes the signed-in customer's profile, areas, bookmarks and likes by delegating to one
 * repository per kind of data. Most calls first read the customer id from device data, then load
 * the profile for that id through withProfile or withProfileOptional, and run their repository
 * work with that profile's id. Missing data becomes a ProfileError instead of an exception. The
 * single-item update overloads follow an upsert pattern: they read the existing record, then copy
 * it with the new status or build a fresh one. The watch methods skip the customer lookup and use
 * the profile id the caller passes in.
 */
package com.dravirix.moa.shared.features.profile.domain

import com.dravirix.moa.core.api.common.OptionalServiceResult
import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.common.mapToOptionalServiceResult
import com.dravirix.moa.core.api.common.mapToServiceResult
import com.dravirix.moa.core.domain.devicedata.DeviceDataRepository
import com.dravirix.moa.shared.features.profile.api.UserProfileService
import com.dravirix.moa.shared.features.profile.api.error.ProfileError
import com.dravirix.moa.shared.features.profile.api.models.areas.Area
import com.dravirix.moa.shared.features.profile.api.models.areas.AreaStatus
import com.dravirix.moa.shared.features.profile.api.models.bookmarks.Bookmark
import com.dravirix.moa.shared.features.profile.api.models.bookmarks.BookmarkSource
import com.dravirix.moa.shared.features.profile.api.models.bookmarks.BookmarkStatus
import com.dravirix.moa.shared.features.profile.api.models.common.SourceSystem
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectRef
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectSystem
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import com.dravirix.moa.shared.features.profile.api.models.likes.GeoLocation
import com.dravirix.moa.shared.features.profile.api.models.likes.Like
import com.dravirix.moa.shared.features.profile.api.models.likes.LikeSource
import com.dravirix.moa.shared.features.profile.api.models.likes.LikeSourceType
import com.dravirix.moa.shared.features.profile.api.models.likes.LikeStatus
import com.dravirix.moa.shared.features.profile.api.models.profile.Profile
import com.dravirix.moa.shared.features.profile.domain.areas.AreasRepository
import com.dravirix.moa.shared.features.profile.domain.bookmarks.BookmarksRepository
import com.dravirix.moa.shared.features.profile.domain.likes.LikesRepository
import com.dravirix.moa.shared.features.profile.domain.profile.ProfilesRepository
import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow

class UserProfileServiceImpl(
    private val profilesRepository: ProfilesRepository,
    private val areasRepository: AreasRepository,
    private val bookmarksRepository: BookmarksRepository,
    private val likesRepository: LikesRepository,
    private val deviceDataRepository: DeviceDataRepository,
    private val clock: Clock,
) : UserProfileService {
    /**
     * Returns a failure only when no customer id is stored. Whatever fetchAndStoreProfile produces
     * is not inspected, so the call reports success unless that call throws.
     */
    override suspend fun refreshAllProfileData(): Result<Unit> {
        val customerId = deviceDataRepository.getCustomerInfo().customerId
        if (customerId == null)
            return Result.failure(ProfileError.CustomerIdNotFound)

        profilesRepository.fetchAndStoreProfile("WEB_CUSTOMER_NO", customerId)
        return Result.success(Unit)
    }

    /**
     * Looks up any external user id directly, without the customer-id lookup or the error mapping
     * that the other reads use.
     */
    override suspend fun getProfile(externalUserId: String): Profile? =
        profilesRepository.getProfile(externalUserId)

    /**
     * The repository list is always wrapped as a success, so any error here comes from
     * withProfile, such as a missing customer id or profile.
     */
    override suspend fun getUserAreas(): ServiceResult<List<Area>> =
        withProfile { profile ->
            Result.success(areasRepository.getAreas(profile.id))
        }

    /**
     * A missing area becomes a successful empty result, not ProfileNotFound, because
     * withProfileOptional turns a null value into Success(null).
     */
    override suspend fun getUserArea(
        objectExtRefId: String,
        type: ExternalObjectType,
    ): OptionalServiceResult<Area> = withProfileOptional { profile ->
        Result.success(areasRepository.getArea(objectExtRefId, type, profile.id))
    }

    /**
     * No customer or profile check happens here; the flow is keyed only by the profileId argument.
     */
    override fun watchAreas(profileId: String): Flow<List<Area>> =
        areasRepository.watchAreas(profileId)

    override suspend fun updateUserAreas(updatedAreas: List<Area>): ServiceResult<Unit> =
        withProfile { profile ->
            areasRepository.updateAreas(profile.id, updatedAreas)
        }

    override suspend fun updateUserArea(area: Area): ServiceResult<Unit> =
        withProfile { profile ->
            areasRepository.updateArea(profile.id, area)
        }

    /**
     * Upsert by external reference: only the status of an existing area changes. For ("42", type,
     * INACTIVE) with no stored area, a new Area with ref id "42", that type and system MOA is
     * written.
     */
    override suspend fun updateUserArea(
        objectExtRefId: String,
        status: AreaStatus,
        type: ExternalObjectType,
    ): ServiceResult<Unit> = withProfile { profile ->
        val existingArea = areasRepository.getArea(objectExtRefId, type, profile.id)

        // The unnamed nulls fill positional constructor parameters, so their order must match
        // Area's parameter order.
        val areaToUpdate = existingArea?.copy(
            status = status
        ) ?: Area(
            null,
            null,
            null,
            profileId = profile.id,
            status = status,
            null,
            null,
            null,
            externalObjectRef = ExternalObjectRef(
                id = objectExtRefId,
                type = type,
                system = ExternalObjectSystem.MOA
            )
        )

        areasRepository.updateArea(profile.id, areaToUpdate)
    }

    /**
     * Each call also sets the area back to ACTIVE, so updating the location re-enables a personal
     * area that was disabled.
     */
    override suspend fun updatePersonalLocation(
        radiusInKm: Double,
        latitude: Double,
        longitude: Double
    ): ServiceResult<Unit> = withProfile { profile ->
        val geoLocation = GeoLocation(
            latitude = latitude,
            longitude = longitude
        )

        // The existing personal area is found by scanning all of the profile's areas, not by
        // external reference.
        val existingLocationArea = getPersonalArea(profile.id)

        val areaToUpdate = existingLocationArea?.copy(
            radius = radiusInKm,
            location = geoLocation,
            status = AreaStatus.ACTIVE,
        ) ?: Area(
            null,
            null,
            radius = radiusInKm,
            profileId = profile.id,
            status = AreaStatus.ACTIVE,
            null,
            location = geoLocation,
            personalLocation = true,
            externalObjectRef = ExternalObjectRef(null, null, null),
        )

        areasRepository.updateArea(profile.id, areaToUpdate)
    }

    /**
     * Returns the first area whose flag is exactly true; a null or false flag does not match. If
     * several areas match, only the first one is ever updated.
     */
    private suspend fun getPersonalArea(profileId: String): Area? {
        val areas = areasRepository.getAreas(profileId)
        return areas.find { area -> area.personalLocation == true }
    }

    override suspend fun getUserBookmarks(): ServiceResult<List<Bookmark>> =
        withProfile { profile ->
            Result.success(bookmarksRepository.getBookmarks(profile.id))
        }

    /**
     * As with areas, a missing bookmark gives Success(null) rather than an error.
     */
    override suspend fun getUserBookmark(
        objectExtRefId: String,
        type: ExternalObjectType,
    ): OptionalServiceResult<Bookmark> = withProfileOptional { profile ->
        Result.success(bookmarksRepository.getBookmark(objectExtRefId, type, profile.id))
    }

    override suspend fun updateUserBookmarks(bookmarks: List<Bookmark>): ServiceResult<Unit> =
        withProfile { profile ->
            bookmarksRepository.updateBookmarks(profile.id, bookmarks)
        }

    override suspend fun updateUserBookmark(
        objectExtRefId: String,
        status: BookmarkStatus,
        type: ExternalObjectType,
    ): ServiceResult<Unit> {
        // The source timestamp is taken before the profile lookup, so it is read even when the
        // call then fails with a ProfileError.
        val moaSource = BookmarkSource(
            system = SourceSystem.MOA,
            created = clock.now()
        )

        return withProfile { profile ->
            val existingBookmark = bookmarksRepository.getBookmark(objectExtRefId, type, profile.id)
            // The sources list is replaced rather than appended to, so an existing bookmark keeps
            // only this one MOA source afterwards.
            val bookmarkToUpdate = existingBookmark?.copy(
                status = status,
                sources = listOf(moaSource)
            ) ?: Bookmark(
                null,
                profileId = profile.id,
                status = status,
                externalObjectRef = ExternalObjectRef(
                    id = objectExtRefId,
                    type = type,
                    system = ExternalObjectSystem.MOA
                ),
                sources = listOf(moaSource)
            )

            bookmarksRepository.updateBookmark(profile.id, bookmarkToUpdate)
        }
    }

    /**
     * The bookmark is stored as passed in, keyed by the resolved profile's id, whatever profile id
     * the bookmark itself carries.
     */
    override suspend fun updateUserBookmark(bookmark: Bookmark): ServiceResult<Unit> =
        withProfile { profile ->
            bookmarksRepository.updateBookmark(profile.id, bookmark)
        }

    override fun watchBookmarks(profileId: String): Flow<List<Bookmark>> =
        bookmarksRepository.watchBookmarks(profileId)

    override suspend fun getUserLikes(): ServiceResult<List<Like>> = withProfile { profile ->
        Result.success(likesRepository.getLikes(profile.id))
    }

    override suspend fun getUserLike(
        objectExtRefId: String,
        type: ExternalObjectType,
    ): OptionalServiceResult<Like> = withProfileOptional { profile ->
        Result.success(likesRepository.getLike(objectExtRefId, type, profile.id))
    }

    override suspend fun updateUserLikes(likes: List<Like>): ServiceResult<Unit> =
        withProfile { profile ->
            likesRepository.updateLikes(profile.id, likes)
        }

    /**
     * The profile is resolved but not passed on, so it only gates the call. The like is stored
     * with whatever profile it carries.
     */
    override suspend fun updateUserLike(like: Like): ServiceResult<Unit> =
        withProfile { profile ->
            likesRepository.updateLike(like)
        }

    override fun watchLikes(profileId: String): Flow<List<Like>> =
        likesRepository.watchLikes(profileId)

    /**
     * Same upsert shape as the bookmark version, except that the source timestamp is taken inside
     * the profile block.
     */
    override suspend fun updateUserLike(
        objectExtRefId: String,
        status: LikeStatus,
        type: ExternalObjectType,
    ): ServiceResult<Unit> = withProfile { profile ->

        val existingLike = likesRepository.getLike(
            objectExtRefId,
            type,
            profile.id
        )

        val likeSource = LikeSource(
            source = LikeSourceType.MOA_USER,
            created = clock.now()
        )

        // As with bookmarks, the previous sources are dropped and replaced by one MOA_USER source.
        // New likes reference the WEB system, whereas new bookmarks and areas use MOA.
        val likeToUpdate = existingLike?.copy(
            status = status,
            sources = listOf(likeSource)
        ) ?: Like(
            null,
            status = status,
            profileId = profile.id,
            sources = listOf(likeSource),
            null,
            externalObjectRef = ExternalObjectRef(
                id = objectExtRefId,
                type = type,
                system = ExternalObjectSystem.WEB
            )
        )

        likesRepository.updateLike(likeToUpdate)
    }

    // Resolves the current customer's profile and runs block with it, mapping missing data to errors
    private suspend inline fun <T : Any> withProfile(
        block: (profile: Profile) -> Result<T>
    ): ServiceResult<T> {
        val customerId = deviceDataRepository.getCustomerInfo()?.customerId
        customerId
            ?: return ServiceResult.Error(ProfileError.CustomerIdNotFound)

        // The block returns a non-null Result, so the elvis fallback applies only when the profile
        // is null. A block failure goes through mapToServiceResult instead of becoming
        // ProfileNotFound.
        val profile = profilesRepository.getProfile(customerId)
        return profile?.let(block)?.mapToServiceResult()
            ?: ServiceResult.Error(ProfileError.ProfileNotFound)
    }

    /**
     * Same lookup as withProfile, but the block may succeed with null to mean that the profile
     * exists and the item does not.
     */
    private suspend inline fun <T : Any> withProfileOptional(
        block: (profile: Profile) -> Result<T?>
    ): OptionalServiceResult<T> {
        val customerId = deviceDataRepository.getCustomerInfo()?.customerId
        customerId
            ?: return OptionalServiceResult.Error(ProfileError.CustomerIdNotFound)

        val profile = profilesRepository.getProfile(customerId)
        // The return inside map is a non-local return out of this inline function: a successful
        // null result exits at once with Success(null). A non-null success or a failure goes on to
        // mapToOptionalServiceResult, and ProfileNotFound is used only when the profile itself is
        // null.
        return profile?.let(block)?.map { it ?: return OptionalServiceResult.Success(null) }?.mapToOptionalServiceResult()
            ?: OptionalServiceResult.Error(ProfileError.ProfileNotFound)
    }
}
