/*
 * Converts a search city DTO into an onboarding city, or returns null when the id or name is
 * missing or blank after trimming.
 */
package com.dravirix.moa.shared.features.onboarding.data.location

import com.dravirix.moa.network.search.model.generated.dto.SearchCityDTO
import com.dravirix.moa.shared.features.onboarding.api.location.models.OnboardingCity

internal fun SearchCityDTO.toOnboardingCityOrNull(): OnboardingCity? {
    val id = cityId?.trim().orEmpty()
    val cityName = name?.trim().orEmpty()
    if (id.isBlank() || cityName.isBlank()) {
        return null
    }
    // A blank seo name becomes null. Coordinates stay null when the DTO has no geo coordinates.
    return OnboardingCity(
        id = id,
        name = cityName,
        seoName = seoName?.trim()?.takeIf { it.isNotBlank() },
        latitude = geoCoordinates?.latitude,
        longitude = geoCoordinates?.longitude,
        topCity = topCity,
        priority = priority,
    )
}
