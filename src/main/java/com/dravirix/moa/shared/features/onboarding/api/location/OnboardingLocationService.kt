/*
 * Declares suspending lookups of top onboarding cities for a language, optionally narrowed by
 * coordinates, returned as ServiceResult lists; OnboardingCityService repeats both signatures.
 */
package com.dravirix.moa.shared.features.onboarding.api.location

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.onboarding.api.location.models.OnboardingCity

interface OnboardingLocationService {

    suspend fun loadTopCitiesByLocation(
        language: String,
        latitude: Double,
        longitude: Double
    ): ServiceResult<List<OnboardingCity>>

    suspend fun loadTopCities(language: String): ServiceResult<List<OnboardingCity>>
}
