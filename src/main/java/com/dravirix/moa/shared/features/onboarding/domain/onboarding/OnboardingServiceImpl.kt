/*
 * Implements OnboardingService by delegating. The onboarding-shown flag goes to
 * OnboardingRepository, and artist search goes to OnboardingArtistService. It holds no state of
 * its own, and its methods need no call order.
 */
package com.dravirix.moa.shared.features.onboarding.domain.onboarding

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.onboarding.api.OnboardingService
import com.dravirix.moa.shared.features.onboarding.api.artist.OnboardingArtistService
import com.dravirix.moa.shared.features.onboarding.api.artist.models.OnboardingArtist

class OnboardingServiceImpl(
    private val onboardingRepository: OnboardingRepository,
    private val onboardingArtistService: OnboardingArtistService,
) : OnboardingService {

    override suspend fun hasOnboardingBeenShown(): Boolean {
        return onboardingRepository.hasOnboardingBeenShown()
    }

    override suspend fun setHasOnboardingBeenShown(shown: Boolean) {
        // It takes false as well as true, so the stored flag can be cleared as well as set.
        onboardingRepository.setHasOnboardingBeenShown(shown)
    }

    override suspend fun searchArtists(searchTerm: String): ServiceResult<List<OnboardingArtist>> {
        // The search term is passed on unchanged, and the artist service's ServiceResult is
        // returned as it comes.
        return onboardingArtistService.searchArtists(searchTerm)
    }
}
