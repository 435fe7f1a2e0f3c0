/*
 * Loads onboarding city lists and saves the user's city selection. Both top-city loaders pass the
 * location service result through mapToFilteredTopCities, which validates, filters, deduplicates
 * and sorts the cities, and logs any error before passing it on. The initial selection is read
 * from the profile service's active AREA entries. updateSelectedCityIds compares that initial set
 * with the current one and sends only the differences back through updateUserArea, running the
 * activations and the deactivations concurrently.
 */
package com.dravirix.moa.shared.features.onboarding.domain.cities

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.onboarding.api.city.OnboardingCityService
import com.dravirix.moa.shared.features.onboarding.api.location.OnboardingLocationService
import com.dravirix.moa.shared.features.onboarding.api.location.models.OnboardingCity
import com.dravirix.moa.shared.features.profile.api.UserProfileService
import com.dravirix.moa.shared.features.profile.api.models.areas.AreaStatus
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class OnboardingCityServiceImpl(
    private val onboardingLocationService: OnboardingLocationService,
    internal val userProfileService: UserProfileService,
) : OnboardingCityService {
    private val logger = Logger.withTag("OnboardingCityService")

    override suspend fun loadTopCities(language: String): ServiceResult<List<OnboardingCity>> {
        return mapToFilteredTopCities(
            onboardingLocationService.loadTopCities(language = language),
        )
    }

    override suspend fun loadTopCitiesByLocation(
        language: String,
        latitude: Double,
        longitude: Double,
    ): ServiceResult<List<OnboardingCity>> {
        return mapToFilteredTopCities(
            onboardingLocationService.loadTopCitiesByLocation(
                language = language,
                latitude = latitude,
                longitude = longitude,
            ),
        )
    }

    /**
     * Only ACTIVE entries of type AREA whose trimmed id is non-blank count, and duplicate ids
     * collapse in the set; an Error is rewrapped with the same exception.
     */
    override suspend fun loadInitiallySelectedCityIds(): ServiceResult<Set<String>> {
        return when (val result = userProfileService.getUserAreas()) {
            is ServiceResult.Success -> ServiceResult.Success(
                result.resultObject
                    .asSequence()
                    .filter { it.status == AreaStatus.ACTIVE }
                    .filter { it.externalObjectRef.type == ExternalObjectType.AREA }
                    .mapNotNull { it.externalObjectRef.id?.trim()?.toString() }
                    .filter { it.isNotBlank() }
                    .toSet(),
            )

            is ServiceResult.Error -> ServiceResult.Error(result.sdkException)
        }
    }

    override suspend fun updateSelectedCityIds(
        initialSelectedCityIds: Set<String>,
        currentSelectedCityIds: Set<String>,
    ): ServiceResult<Unit> = coroutineScope {

        // Applies the status to every given city area and stops at the first failure
        suspend fun updateAll(cityIds: Set<String>, status: AreaStatus): ServiceResult<Unit> {
            // Ids within one set are updated one after another; the return inside forEach leaves
            // updateAll, so ids after a failure are skipped while earlier updates stay applied.
            cityIds.forEach { cityId ->
                syncCityArea(
                    cityId = cityId,
                    status = status,
                    userProfileService = this@OnboardingCityServiceImpl.userProfileService
                ).also { result ->
                    if (result is ServiceResult.Error) return ServiceResult.Error(result.sdkException)
                }
            }
            return ServiceResult.Success(Unit)
        }

        // Example: initial {a, b} and current {b, c} give activate {c} and deactivate {a}, and b
        // is not touched.
        val cityIdsToActivate = currentSelectedCityIds - initialSelectedCityIds
        val cityIdsToDeactivate = initialSelectedCityIds - currentSelectedCityIds

        // When nothing changed, no profile calls are made.
        if (cityIdsToActivate.isEmpty() && cityIdsToDeactivate.isEmpty()) {
            ServiceResult.Success(Unit)
        } else {
            // Both sets are updated concurrently inside coroutineScope, and both results are
            // awaited. Because updateAll returns an Error instead of throwing, a failure in one
            // set does not cancel the other.
            val activateDeferred = async {
                updateAll(cityIdsToActivate, AreaStatus.ACTIVE)
            }
            val deactivateDeferred = async {
                updateAll(cityIdsToDeactivate, AreaStatus.INACTIVE)
            }

            val deferredList = listOf(activateDeferred, deactivateDeferred)
            // If both sets fail, the activation error is reported because it comes first in the
            // list.
            when (val firstFailingResult =
                deferredList.awaitAll().firstOrNull { it is ServiceResult.Error }) {
                is ServiceResult.Error -> ServiceResult.Error(firstFailingResult.sdkException)
                else -> ServiceResult.Success(Unit)
            }
        }
    }

    /**
     * Every selection is stored as ExternalObjectType.AREA, the same type
     * loadInitiallySelectedCityIds filters on.
     */
    private suspend fun syncCityArea(
        cityId: String,
        status: AreaStatus,
        userProfileService: UserProfileService,
    ): ServiceResult<Unit> = userProfileService.updateUserArea(cityId, status, ExternalObjectType.AREA)

    private fun mapToFilteredTopCities(
        result: ServiceResult<List<OnboardingCity>>,
    ): ServiceResult<List<OnboardingCity>> {
        return when (result) {
            is ServiceResult.Success -> {
                // Validation trims ids before distinctBy, so " 1" and "1" are treated as
                // duplicates and the first one is kept; lowercasing the names makes the sort order
                // case-insensitive.
                val filteredCities = result.resultObject
                    .mapNotNull(::toValidCityOrNull)
                    .filter(::isTopCity)
                    .distinctBy { it.id }
                    .sortedBy { it.name.lowercase() }

                ServiceResult.Success(filteredCities)
            }

            is ServiceResult.Error -> {
                logger.e(throwable = result.sdkException) { "Failed to load cities" }
                ServiceResult.Error(result.sdkException)
            }
        }
    }

    /**
     * Returns a trimmed copy, or null if the id or name is blank; a blank seoName becomes null, so
     * isTopCity then uses the id.
     */
    private fun toValidCityOrNull(city: OnboardingCity): OnboardingCity? {
        val cityId = city.id.trim()
        val name = city.name.trim()
        if (cityId.isBlank() || name.isBlank()) return null
        return city.copy(
            id = cityId,
            name = name,
            seoName = city.seoName
                ?.trim()
                ?.takeIf(String::isNotBlank)
        )
    }

    /**
     * An explicit topCity flag decides the result. Without it, the city is excluded when its
     * seoName, or its id if there is no seoName, ends with the suffix, ignoring case. For example,
     * a seoName ending in "D" is excluded.
     */
    private fun isTopCity(city: OnboardingCity): Boolean {
        city.topCity?.let { return it }
        val identifier = city.seoName?.takeIf(String::isNotBlank) ?: city.id
        return !identifier.endsWith(TOP_CITY_SUFFIX_TO_EXCLUDE, ignoreCase = true)
    }

    private companion object {
        const val TOP_CITY_SUFFIX_TO_EXCLUDE: String = "d"
    }

}
