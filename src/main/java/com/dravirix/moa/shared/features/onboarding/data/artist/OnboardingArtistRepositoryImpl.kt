package com.dravirix.moa.shared.features.onboarding.data.artist

import co.touchlab.kermit.Logger

import com.dravirix.moa.network.experienceservice.ExperienceServiceApi
import com.dravirix.moa.network.search.SearchRemoteApi
import com.dravirix.moa.shared.features.onboarding.api.artist.models.OnboardingArtist
import com.dravirix.moa.shared.features.onboarding.domain.artist.OnboardingArtistRepository

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of artist-specific onboarding repository operations.
 *
 * Handles artist recommendations and artist search.
 * All network operations are dispatched to [dispatcher] via `withContext`.
 */
internal class OnboardingArtistRepositoryImpl(
    private val experienceServiceApi: ExperienceServiceApi,
    private val searchRemoteApi: SearchRemoteApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : OnboardingArtistRepository {
    /**
     * simpleName can be null, so orEmpty keeps the tag a non-null String.
     */
    private val logger = Logger.withTag(OnboardingArtistRepositoryImpl::class.simpleName.orEmpty())

    /**
     * Fetches recommended artists from the experience service.
     */
    override suspend fun getRecommendedArtists() = withContext(dispatcher) {
        // Mapping errors in toRecommendedArtists are also caught here and returned as a failed
        // Result.
        runCatching {
            experienceServiceApi.getRecommendationsEvita(
                evitaBox = EVITA_BOX,
                offset = OFFSET,
                limit = LIMIT,
            ).getOrElse {
                logger.e(it) { "❌ getRecommendedArtists failed" }
                // Rethrowing after logging lets the surrounding runCatching turn the API failure
                // into a failed Result, so the caller gets the error instead of an empty list.
                throw it
            }.dto.items.toRecommendedArtists()
        }.onFailure {
            // Cancellation must propagate instead of being wrapped in a failed result
            if (it is CancellationException) throw it
        }
    }

    /**
     * Searches for artists by [searchTerm] and returns matching results.
     */
    override suspend fun searchArtists(searchTerm: String) = withContext(dispatcher) {
        // A null attractions list maps to an empty result rather than a failure, so "no matches"
        // and "request failed" stay distinguishable.
        runCatching {
            searchRemoteApi.getAttractions(
                searchTerm = searchTerm,
                pageNo = SEARCH_PAGE_NO,
                pageSize = SEARCH_PAGE_SIZE,
            ).getOrElse {
                logger.e(it) { "❌ searchArtists failed" }
                // Rethrown so runCatching reports the search failure, while the log keeps the
                // original exception.
                throw it
            }.attractions.orEmpty().toOnboardingArtists()
        }.onFailure {
            // Cancellation must propagate instead of being wrapped in a failed result
            if (it is CancellationException) throw it
        }
    }

    private companion object {
        const val EVITA_BOX = "moaArtistsToLikeExploreFeed"
        const val OFFSET = 0
        const val LIMIT = 10
        /**
         * Search pages start at 1, unlike the zero-based OFFSET for recommendations.
         */
        const val SEARCH_PAGE_NO = 1
        const val SEARCH_PAGE_SIZE = 20
    }
}
