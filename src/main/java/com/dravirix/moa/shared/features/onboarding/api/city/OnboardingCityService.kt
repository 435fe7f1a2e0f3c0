/*
 * Declares a suspending contract for onboarding city choices. It reads the initially selected city
 * ids, fetches top cities for a language with or without coordinates, and writes back selected
 * ids, each wrapped in ServiceResult.
 */
package com.dravirix.moa.shared.features.onboarding.api.city

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.onboarding.api.location.models.OnboardingCity

interface OnboardingCityService {
    suspend fun loadInitiallySelectedCityIds(): ServiceResult<Set<String>>

    suspend fun loadTopCitiesByLocation(
        language: String,
        latitude: Double,
        longitude: Double
    ): ServiceResult<List<OnboardingCity>>

    suspend fun loadTopCities(language: String): ServiceResult<List<OnboardingCity>>

    suspend fun updateSelectedCityIds(
        initialSelectedCityIds: Set<String>,
        currentSelectedCityIds: Set<String>
    ): ServiceResult<Unit>
}
