/*
 * Loads onboarding city suggestions from the remote search API and maps each returned DTO through
 * toOnboardingCityOrNull. Both methods pass a failed Result through as it is and only transform a
 * successful response, so callers see network errors unchanged.
 */
package com.dravirix.moa.shared.features.onboarding.data.location

import com.dravirix.moa.network.search.SearchRemoteApi
import com.dravirix.moa.shared.features.onboarding.api.location.models.OnboardingCity
import com.dravirix.moa.shared.features.onboarding.domain.location.OnboardingLocationRepository

/**
 * Uses [SearchRemoteApi.getTopCities] for the default list
 * and [SearchRemoteApi.getCitiesByLocation] for location-based suggestions.
 */
class OnboardingLocationRepositoryImpl(
    private val searchRemoteApi: SearchRemoteApi,
) : OnboardingLocationRepository {

    override suspend fun loadTopCities(language: String): Result<List<OnboardingCity>> {
        val result = searchRemoteApi.getTopCities(language)
        // A null cities list yields an empty list, and cities without an id or name are dropped,
        // so a successful result can still hold zero cities.
        return result.map { response ->
            response.cities.orEmpty().mapNotNull { it.toOnboardingCityOrNull() }
        }
    }

    override suspend fun loadTopCitiesByLocation(
        language: String,
        latitude: Double,
        longitude: Double,
    ): Result<List<OnboardingCity>> {
        val result = searchRemoteApi.getCitiesByLocation(language, latitude, longitude)
        // Filtering works the same way as in loadTopCities, so both lists follow the same validity
        // rules.
        return result.map { response ->
            response.cities.orEmpty().mapNotNull { it.toOnboardingCityOrNull() }
        }
    }
}
