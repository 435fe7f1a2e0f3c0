/*
 * Adapts OnboardingLocationRepository to OnboardingLocationService by forwarding each call with
 * its arguments unchanged and converting the repository's Kotlin Result into a ServiceResult. It
 * holds no state of its own beyond the repository, and its methods can be called in any order.
 */
package com.dravirix.moa.shared.features.onboarding.domain.location

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.core.api.common.mapToServiceResult
import com.dravirix.moa.shared.features.onboarding.api.location.OnboardingLocationService
import com.dravirix.moa.shared.features.onboarding.api.location.models.OnboardingCity

class OnboardingLocationServiceImpl(
    private val onboardingLocationRepository: OnboardingLocationRepository,
) : OnboardingLocationService {

    override suspend fun loadTopCities(language: String): ServiceResult<List<OnboardingCity>> {
        // The language is passed through as is, and mapToServiceResult converts both success and
        // failure.
        return onboardingLocationRepository.loadTopCities(language).mapToServiceResult()
    }

    override suspend fun loadTopCitiesByLocation(
        language: String,
        latitude: Double,
        longitude: Double,
    ): ServiceResult<List<OnboardingCity>> {
        // Latitude and longitude are forwarded without any range check here.
        return onboardingLocationRepository.loadTopCitiesByLocation(language, latitude, longitude)
            .mapToServiceResult()
    }
}
