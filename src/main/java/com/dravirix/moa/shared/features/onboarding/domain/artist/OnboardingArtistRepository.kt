/*
 * Fetches recommended artists and searches artists by term, each wrapped in a Kotlin Result so
 * that failures reach callers as values.
 */
package com.dravirix.moa.shared.features.onboarding.domain.artist

import com.dravirix.moa.shared.features.onboarding.api.artist.models.OnboardingArtist
import kotlin.Result

internal interface OnboardingArtistRepository {
    suspend fun getRecommendedArtists(): Result<List<OnboardingArtist>>
    suspend fun searchArtists(searchTerm: String): Result<List<OnboardingArtist>>
}
