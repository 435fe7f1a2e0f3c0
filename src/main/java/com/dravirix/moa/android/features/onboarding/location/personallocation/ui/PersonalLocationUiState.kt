/*
 * Holds the flags for the personal-location step's current-location choice, submission progress
 * and three dialogs; all default to false.
 */
package com.dravirix.moa.android.features.onboarding.location.personallocation.ui

data class PersonalLocationUiState(
    val isCurrentLocationSelected: Boolean = false,
    val isSubmitting: Boolean = false,
    val showLocationSaveFailedDialog: Boolean = false,
    val showLocationPermissionDeniedDialog: Boolean = false,
    val showGPSDisabledDialog: Boolean = false,
)
