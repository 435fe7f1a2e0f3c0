/*
 * Contract for onboarding artist calls: loading recommended artists, searching by term, and
 * sending a list of artists to update likes, each wrapped in a ServiceResult.
 */
package com.dravirix.moa.shared.features.onboarding.api.artist

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.onboarding.api.artist.models.OnboardingArtist

interface OnboardingArtistService {
    suspend fun getRecommendedArtists(): ServiceResult<List<OnboardingArtist>>
    suspend fun searchArtists(searchTerm: String): ServiceResult<List<OnboardingArtist>>
    suspend fun updateArtistsLikes(artists: List<OnboardingArtist>): ServiceResult<Unit>
}
