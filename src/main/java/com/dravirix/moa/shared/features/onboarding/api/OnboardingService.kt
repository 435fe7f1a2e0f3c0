/*
 * Contract for onboarding: reading and saving whether onboarding has been shown, and searching
 * artists with a wrapped result.
 */
package com.dravirix.moa.shared.features.onboarding.api

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.onboarding.api.artist.models.OnboardingArtist

interface OnboardingService {
    suspend fun hasOnboardingBeenShown(): Boolean
    suspend fun setHasOnboardingBeenShown(shown: Boolean)
    suspend fun searchArtists(searchTerm: String): ServiceResult<List<OnboardingArtist>>
}
