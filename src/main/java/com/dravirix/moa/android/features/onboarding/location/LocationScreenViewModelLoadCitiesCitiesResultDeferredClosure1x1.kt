/*
 * Packages the view model's top-cities request as a suspend function of a CoroutineScope, so it
 * can be launched in a scope and awaited later.
 */
package com.dravirix.moa.android.features.onboarding.location

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.onboarding.api.location.models.OnboardingCity
import kotlinx.coroutines.CoroutineScope

// Loads the top cities for the given server language.
internal class LocationScreenViewModelLoadCitiesCitiesResultDeferredClosure1x1(
    private val viewModel: LocationScreenViewModel,
    private val serverLanguage: String,
) : suspend (CoroutineScope) -> ServiceResult<List<OnboardingCity>> {
    /**
     * Returns the city service's ServiceResult unchanged, using the language fixed at
     * construction.
     */
    override suspend fun invoke(scope: CoroutineScope): ServiceResult<List<OnboardingCity>> =
        viewModel.cityService.loadTopCities(serverLanguage)
}
