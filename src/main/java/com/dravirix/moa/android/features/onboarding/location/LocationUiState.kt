/*
 * Holds the location onboarding screen's whole UI state as one immutable value: which content is
 * shown, submission progress, three error dialogs, the continue signal and the nested
 * choose-cities state.
 */
package com.dravirix.moa.android.features.onboarding.location

import com.dravirix.moa.android.features.onboarding.location.choosecities.ChooseCitiesUiState

/**
 * The defaults describe a fresh screen: personal-location content, nothing selected or submitting,
 * no dialog and no continue; change fields with copy.
 */
data class LocationUiState(
    val screenContent: LocationScreenContent = LocationScreenContent.PERSONAL_LOCATION,
    val isCurrentLocationSelected: Boolean = false,
    val isSubmitting: Boolean = false,
    val showLocationSaveFailedDialog: Boolean = false,
    val showLocationPermissionDeniedDialog: Boolean = false,
    val showGPSDisabledDialog: Boolean = false,
    val shouldContinue: Boolean = false,
    val chooseCitiesUiState: ChooseCitiesUiState = ChooseCitiesUiState(),
)
