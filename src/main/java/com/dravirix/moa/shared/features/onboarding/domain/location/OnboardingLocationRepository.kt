/*
 * Contract for loading a language's top onboarding cities, either in general or near given
 * coordinates, each wrapped in a Kotlin Result.
 */
package com.dravirix.moa.shared.features.onboarding.domain.location

import com.dravirix.moa.shared.features.onboarding.api.location.models.OnboardingCity

interface OnboardingLocationRepository {
    suspend fun loadTopCities(language: String): Result<List<OnboardingCity>>

    suspend fun loadTopCitiesByLocation(
        language: String,
        latitude: Double,
        longitude: Double,
    ): Result<List<OnboardingCity>>
}
