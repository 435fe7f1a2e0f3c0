/*
 * Turns the change between two sets of selected city ids into per-city status updates. Ids added
 * since the start are marked active and removed ones inactive, with both batches running
 * concurrently in the caller's scope.
 */
package com.dravirix.moa.shared.features.onboarding.domain.cities

import com.dravirix.moa.core.api.common.ServiceResult
import com.dravirix.moa.shared.features.profile.api.models.areas.AreaStatus
import com.dravirix.moa.shared.features.profile.api.models.likes.ExternalObjectType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Updates the user's selected cities: activates newly selected cities and deactivates the ones no longer selected.
 */
internal class UpdateSelectedCityIdsBlock(
    private val initialSelectedCityIds: Set<String>,
    private val currentSelectedCityIds: Set<String>,
    private val cityService: OnboardingCityServiceImpl,
) {
    suspend operator fun invoke(scope: CoroutineScope): ServiceResult<Unit> {
        // Trimming and dropping blanks makes " a" and "a" the same id and keeps blank ids from
        // reaching the service.
        val initialIds = initialSelectedCityIds.map { it.trim() }.filter { it.isNotBlank() }.toSet()
        val currentIds = currentSelectedCityIds.map { it.trim() }.filter { it.isNotBlank() }.toSet()

        // Example: initial {a, b} and current {b, c} give toActivate {c} and toDeactivate {a}. The
        // unchanged b is never sent, and equal sets make no calls.
        val toActivate = currentIds - initialIds
        val toDeactivate = initialIds - currentIds

        // Both jobs are awaited before either result is checked, so a failed activation still lets
        // the deactivation batch finish.
        val activateDef = scope.async { activate(toActivate) }
        val deactivateDef = scope.async { deactivate(toDeactivate) }

        val activateRes = activateDef.await()
        val deactivateRes = deactivateDef.await()

        // When both batches fail, the activation error is returned and the deactivation error is
        // dropped.
        if (activateRes is ServiceResult.Error) return activateRes
        if (deactivateRes is ServiceResult.Error) return deactivateRes

        return ServiceResult.Success(Unit)
    }

    private suspend fun activate(ids: Set<String>): ServiceResult<Unit> =
        cityService.updateAll(ids, AreaStatus.ACTIVE)

    private suspend fun deactivate(ids: Set<String>): ServiceResult<Unit> =
        cityService.updateAll(ids, AreaStatus.INACTIVE)

    // Stops at the first failing update and returns its error.
    private suspend fun OnboardingCityServiceImpl.updateAll(
        ids: Set<String>,
        status: AreaStatus,
    ): ServiceResult<Unit> {
        // Ids within one batch are updated one after another, each with the AREA object type.
        ids.forEach { id ->
            val result = userProfileService.updateUserArea(id, status, ExternalObjectType.AREA)
            when (result) {
                is ServiceResult.Success -> Unit
                is ServiceResult.Error -> return ServiceResult.Error(result.sdkException)
            }
        }
        return ServiceResult.Success(Unit)
    }

}
