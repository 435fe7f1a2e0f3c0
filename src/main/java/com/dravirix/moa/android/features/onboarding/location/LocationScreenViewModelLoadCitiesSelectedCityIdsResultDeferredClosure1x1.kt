/*
 * Packages the view model's request for initially selected city ids as a suspend function of a
 * CoroutineScope.
 */
package com.dravirix.moa.android.features.onboarding.location

import com.dravirix.moa.core.api.common.ServiceResult
import kotlinx.coroutines.CoroutineScope

// Loads the ids of the cities that are selected initially.
internal class LocationScreenViewModelLoadCitiesSelectedCityIdsResultDeferredClosure1x1(
    private val viewModel: LocationScreenViewModel,
) : suspend (CoroutineScope) -> ServiceResult<Set<String>> {
    /**
     * Passes the city service's ServiceResult through unchanged; failures are not handled here.
     */
    override suspend fun invoke(scope: CoroutineScope): ServiceResult<Set<String>> =
        viewModel.cityService.loadInitiallySelectedCityIds()
}
