/*
 * Serves onboarding artist lists from the repository and marks each artist as favored when the
 * user's profile holds an ARTIST like with a matching id, compared case-insensitively. Recommended
 * and search results both pass through the same enrichment extension, which fetches the user's
 * likes and leaves the list unchanged if that fetch fails. updateArtistsLikes goes the other way:
 * it compares each artist's favored flag with the stored likes and sends LIKE or UNLIKE updates
 * only for the differences, stopping at the first error.
 */
package com.dravirix.moa.shared.features.onboarding.domain.artist

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.common.mapToServiceResult
import com.dravirix.moa.shared.features.onboarding.api.artist.OnboardingArtistService
import com.dravirix.moa.shared.features.onboarding.api.artist.models.OnboardingArtist
import com.dravirix.moa.shared.features.profile.api.UserProfileService
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import com.dravirix.moa.shared.features.profile.api.models.likes.Like
import com.dravirix.moa.shared.features.profile.api.models.likes.LikeStatus

internal class OnboardingArtistServiceImpl(
    private val onboardingArtistRepository: OnboardingArtistRepository,
    private val userProfileService: UserProfileService
) : OnboardingArtistService {

    override suspend fun getRecommendedArtists(): ServiceResult<List<OnboardingArtist>> =
        onboardingArtistRepository.getRecommendedArtists().mapToServiceResult().enrichArtistsResultWithLikeStatus()

    override suspend fun searchArtists(searchTerm: String): ServiceResult<List<OnboardingArtist>> {
        val normalizedSearchTerm = searchTerm.trim()
        // The length is checked after trimming, so a term such as " a " returns an empty success
        // without calling the repository or fetching likes.
        if (normalizedSearchTerm.length < MIN_SEARCH_TERM_LENGTH) {
            return ServiceResult.Success(emptyList())
        }

        return onboardingArtistRepository
            .searchArtists(normalizedSearchTerm)
            .mapToServiceResult()
            .enrichArtistsResultWithLikeStatus()
    }

    override suspend fun updateArtistsLikes(artists: List<OnboardingArtist>): ServiceResult<Unit> {
        // Blank ids are dropped and artists are keyed by lowercased id, so "Abc" and "abc"
        // collapse into one entry, the later one in the list.
        val relevantArtistsById = artists
            .asSequence()
            .filter { it.id.isNotBlank() }
            .associateBy { artist -> artist.id.lowercase() }
        // Empty or all-blank input returns success without fetching likes.
        if (relevantArtistsById.isEmpty()) {
            return ServiceResult.Success(Unit)
        }

        // A failed likes fetch aborts the whole update and is returned as is, unlike enrichment,
        // where the same failure is ignored.
        val likedArtistIds = when (val userLikesResult = userProfileService.getUserLikes()) {
            is ServiceResult.Success -> userLikesResult.resultObject.extractLikedArtistIds()
            is ServiceResult.Error -> return userLikesResult
        }

        // Only artists whose favored state differs from the stored likes need an update
        relevantArtistsById.values
            .mapNotNull { artist ->
                val isLiked = artist.id.lowercase() in likedArtistIds
                // Example: favored and already liked gives null, so no call is made; not favored
                // but liked produces UNLIKE.
                if (artist.isFavored == isLiked) {
                    null
                } else {
                    // The artist's original-case id is sent, not the lowercased map key.
                    artist.id to if (artist.isFavored) LikeStatus.LIKE else LikeStatus.UNLIKE
                }
            }
            .forEach { (artistId, likeStatus) ->
                val updateResult = userProfileService.updateUserLike(
                    objectExtRefId = artistId,
                    status = likeStatus,
                    type = ExternalObjectType.ARTIST
                )
                // Updates run one at a time, so on the first error the earlier updates stay
                // applied and the later ones are never attempted.
                if (updateResult is ServiceResult.Error) {
                    return updateResult
                }
            }

        return ServiceResult.Success(Unit)
    }

    /**
     * Repository errors pass through untouched; on success the likes are fetched once per call.
     */
    private suspend fun ServiceResult<List<OnboardingArtist>>.enrichArtistsResultWithLikeStatus():
            ServiceResult<List<OnboardingArtist>> = when (this) {
        is ServiceResult.Error -> this
        is ServiceResult.Success -> {
            // If the likes fetch fails, the artists keep whatever isFavored values the repository
            // delivered.
            when (val userLikesResult = userProfileService.getUserLikes()) {
                is ServiceResult.Success -> ServiceResult.Success(
                    enrichArtistsWithLikeStatus(
                        onboardingArtists = resultObject,
                        likes = userLikesResult.resultObject
                    )
                )

                else -> ServiceResult.Success(resultObject)
            }
        }
    }

    /**
     * Every artist's isFavored is overwritten, so a true flag from the repository becomes false
     * when no matching like exists.
     */
    private fun enrichArtistsWithLikeStatus(
        onboardingArtists: List<OnboardingArtist>,
        likes: List<Like>
    ): List<OnboardingArtist> {
        val likedArtistIds = likes.extractLikedArtistIds()
        return onboardingArtists.map { artist ->
            artist.copy(isFavored = artist.id.lowercase() in likedArtistIds)
        }
    }

    /**
     * Only likes with LIKE status, ARTIST type and a non-null id count, and their ids are
     * lowercased to match the lowercase lookups above.
     */
    private fun List<Like>.extractLikedArtistIds(): Set<String> = asSequence()
        .filter { like ->
            like.status == LikeStatus.LIKE &&
                    like.externalObjectRef.type == ExternalObjectType.ARTIST
        }
        .mapNotNull { like -> like.externalObjectRef.id?.lowercase() }
        .toSet()

    private companion object {
        // This is compared against the trimmed length, so two characters is the shortest term that
        // reaches the repository.
        const val MIN_SEARCH_TERM_LENGTH = 2
    }
}
