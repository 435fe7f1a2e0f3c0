/*
 * Tracks whether the user chose "use current location" during onboarding, along with the
 * permission, GPS and save-failure dialog flags, all in one state flow. The UI calls
 * onUseCurrentLocationClicked first. If it returns true, the UI asks for permission and passes the
 * answer to handleLocationPermissionResult, which sets the selection and dialogs. A past denial is
 * kept in SavedStateHandle so it outlives process recreation. submitCurrentLocationIfSelected
 * sends the location only when it is selected.
 */
package com.dravirix.moa.android.features.onboarding.location.personallocation.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravirix.moa.android.core.connect.common.updateWith
import com.dravirix.moa.android.features.onboarding.location.personallocation.domain.PersonalLocationService
import com.dravirix.moa.core.api.common.ServiceResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PersonalLocationViewModel(
    private val personalLocationService: PersonalLocationService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each change goes through updateWith with a copy, so fields a call does not name keep their
     * values.
     */
    private val _uiState = MutableStateFlow(PersonalLocationUiState())
    val uiState: StateFlow<PersonalLocationUiState> = _uiState.asStateFlow()

    /**
     * Reads false when nothing is stored yet. Together with shouldShowPermissionRationale, it
     * separates a first request from a denial the system will no longer prompt for.
     */
    private var hasUserLocationPermissionDenied: Boolean
        get() = savedStateHandle.get<Boolean>(KEY_LOCATION_PERMISSION_DENIED) ?: false
        set(value) = savedStateHandle.set(KEY_LOCATION_PERMISSION_DENIED, value)

    /**
     * Determines what should happen next when "Use current location" is clicked.
     * @return true if the UI layer should request location permission.
     */
    fun onUseCurrentLocationClicked(
        isPermissionGranted: Boolean,
        isLocationEnabled: Boolean,
        shouldShowPermissionRationale: Boolean
    ): Boolean {
        val currentState = _uiState.value

        // A tap while already selected works as a toggle: it deselects and asks for no permission.
        if (currentState.isCurrentLocationSelected) {
            _uiState.updateWith { copy(isCurrentLocationSelected = false) }
            return false
        }

        // Permission is already held, so the shared handler decides: selected if location is on,
        // otherwise the GPS-disabled dialog.
        if (isPermissionGranted) {
            handleLocationPermissionResult(
                isGranted = true,
                isLocationEnabled = isLocationEnabled,
                shouldShowPermissionRationale = shouldShowPermissionRationale
            )
            return false
        }

        // Denied before and no rationale to show means a system prompt would not appear, so the
        // app's own dialog is shown. On a first request the flag is false, so the method returns
        // true.
        if (hasUserLocationPermissionDenied && !shouldShowPermissionRationale) {
            _uiState.updateWith { copy(showLocationPermissionDeniedDialog = true) }
            return false
        }

        return true
    }

    fun handleLocationPermissionResult(
        isGranted: Boolean,
        isLocationEnabled: Boolean,
        shouldShowPermissionRationale: Boolean
    ) {
        // Granted cases are checked first. Example: denied with rationale false shows the denied
        // dialog. Denied with rationale true takes the else branch, which only records the denial
        // and deselects.
        when {
            isGranted && isLocationEnabled -> {
                hasUserLocationPermissionDenied = false
                _uiState.updateWith {
                    copy(
                        isCurrentLocationSelected = true,
                        showGPSDisabledDialog = false
                    )
                }
            }
            isGranted && !isLocationEnabled -> {
                hasUserLocationPermissionDenied = false
                _uiState.updateWith {
                    copy(
                        isCurrentLocationSelected = false,
                        showGPSDisabledDialog = true
                    )
                }
            }
            !isGranted && !shouldShowPermissionRationale -> {
                hasUserLocationPermissionDenied = true
                _uiState.updateWith {
                    copy(
                        isCurrentLocationSelected = false,
                        showLocationPermissionDeniedDialog = true
                    )
                }
            }
            else -> {
                hasUserLocationPermissionDenied = true
                _uiState.updateWith {
                    copy(isCurrentLocationSelected = false)
                }
            }
        }
    }

    fun hideLocationPermissionDeniedDialog() {
        _uiState.updateWith { copy(showLocationPermissionDeniedDialog = false) }
    }

    fun hideGPSDisabledDialog() {
        _uiState.updateWith { copy(showGPSDisabledDialog = false) }
    }

    fun hideLocationSaveFailedDialog() {
        _uiState.updateWith { copy(showLocationSaveFailedDialog = false) }
    }

    fun showLocationSaveFailedDialog() {
        _uiState.updateWith { copy(showLocationSaveFailedDialog = true) }
    }

    fun setSubmitting(isSubmitting: Boolean) {
        _uiState.updateWith { copy(isSubmitting = isSubmitting) }
    }

    /**
     * Not selected counts as success without calling the service, so callers can go on either way.
     */
    suspend fun submitCurrentLocationIfSelected(): ServiceResult<Unit> {
        if (!_uiState.value.isCurrentLocationSelected) {
            return ServiceResult.Success(Unit)
        }

        return personalLocationService.submitUserLocation()
    }

    private companion object {
        const val KEY_LOCATION_PERMISSION_DENIED = "location_permission_denied"
    }
}
