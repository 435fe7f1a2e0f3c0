/*
 * Turns the view model's current-location submission into a suspend function of a CoroutineScope
 * that yields its ServiceResult.
 */
package com.dravirix.moa.android.features.onboarding.location

import com.dravirix.moa.core.api.common.ServiceResult
import kotlinx.coroutines.CoroutineScope

internal class LocationScreenViewModelSubmitSelectionsAndContinueClosure1x1(
    private val viewModel: LocationScreenViewModel,
) : suspend (CoroutineScope) -> ServiceResult<Unit> {
    /**
     * The result comes straight from submitCurrentLocationIfSelected, with no added handling.
     */
    override suspend fun invoke(scope: CoroutineScope): ServiceResult<Unit> =
        viewModel.submitCurrentLocationIfSelected()
}
