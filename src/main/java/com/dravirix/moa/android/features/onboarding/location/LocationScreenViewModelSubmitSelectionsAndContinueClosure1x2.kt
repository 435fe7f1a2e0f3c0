/*
 * Turns the view model's submission of selected city ids into a suspend function of a
 * CoroutineScope that yields its ServiceResult.
 */
package com.dravirix.moa.android.features.onboarding.location

import com.dravirix.moa.core.api.common.ServiceResult
import kotlinx.coroutines.CoroutineScope

internal class LocationScreenViewModelSubmitSelectionsAndContinueClosure1x2(
    private val viewModel: LocationScreenViewModel,
) : suspend (CoroutineScope) -> ServiceResult<Unit> {
    /**
     * Delegates to submitSelectedCityIds and returns its result as is.
     */
    override suspend fun invoke(scope: CoroutineScope): ServiceResult<Unit> =
        viewModel.submitSelectedCityIds()
}
