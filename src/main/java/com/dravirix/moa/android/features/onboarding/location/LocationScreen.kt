/*
 * Hosts the location onboarding step. It shows either the personal-location or the choose-cities
 * sub-screen, depending on the view model's state, and overlays up to three independent dialogs
 * driven by state flags. A "use current location" tap on either sub-screen goes through
 * requestLocationPermission: the app's coarse-location grant, the device location setting and the
 * rationale flag are handed to a check object, and the system prompt appears only when that check
 * returns true. The prompt's result goes back to the view model with the location setting and
 * rationale read again. Navigation onward is driven by the shouldContinue flag rather than called
 * directly.
 */
package com.dravirix.moa.android.features.onboarding.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dravirix.moa.android.core.connect.common.permission.SystemSettingsHelper
import com.dravirix.moa.android.core.connect.l10n.TextRes
import com.dravirix.moa.android.core.connect.l10n.asTranslatable
import com.dravirix.moa.android.core.ui.composables.dialog.DialogType
import com.dravirix.moa.android.core.ui.composables.dialog.EDSAppDialogView
import com.dravirix.moa.android.core.ui.extensions.getActivity
import com.dravirix.moa.android.features.onboarding.location.choosecities.ChooseCitiesScreen
import com.dravirix.moa.android.features.onboarding.location.personallocation.ui.PersonalLocationScreen
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun LocationScreen(
    onContinue: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LocationScreenViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background are rendered once the screen is visible again.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The location setting and rationale are read again inside the callback because the system
    // dialog can change them; for example, after the user denies again, the rationale value may
    // differ from what it was before the prompt.
    val locationPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.handleLocationPermissionResult(
            isGranted,
            isLocationEnabled(context),
            shouldShowLocationPermissionRationale(context)
        )
    }

    // Keyed on the flag, so the effect restarts whenever it flips. onContinueHandled runs before
    // onContinue, so a flag still true when this composable re-enters composition does not
    // navigate a second time.
    LaunchedEffect(state.shouldContinue) {
        if (state.shouldContinue) {
            viewModel.onContinueHandled()
            onContinue()
        }
    }

    // The two branches cover both content values. Switching between them replaces the whole
    // sub-screen, while the dialogs below stay independent of which branch is shown.
    when (state.screenContent) {
        LocationScreenContent.PERSONAL_LOCATION -> {
            PersonalLocationScreen(
                isLoading = state.isSubmitting,
                onScreenViewed = viewModel::trackPersonalLocationScreenView,
                onUseLocationClicked = {
                    viewModel.trackPersonalLocationUseCurrentLocationClick()
                    requestLocationPermission(
                        context = context,
                        permissionLauncher = locationPermissionLauncher,
                        onPermissionCheck = LocationScreenLocationScreenClosure8x1x1(viewModel),
                    )
                },
                onChooseCity = {
                    viewModel.trackPersonalLocationChooseCityClick()
                    viewModel.onChooseCityClicked()
                },
                modifier = modifier
            )
        }

        LocationScreenContent.CHOOSE_CITIES -> {
            ChooseCitiesScreen(
                uiState = state.chooseCitiesUiState,
                isCurrentLocationSelected = state.isCurrentLocationSelected,
                isSubmitting = state.isSubmitting,
                onScreenViewed = viewModel::trackChooseCitiesScreenView,
                onUseCurrentLocationClicked = {
                    viewModel.trackChooseCitiesUseCurrentLocationClick()
                    requestLocationPermission(
                        context = context,
                        permissionLauncher = locationPermissionLauncher,
                        onPermissionCheck = LocationScreenLocationScreenClosure5x1x1(viewModel),
                    )
                },
                onCityToggled = { cityId ->
                    viewModel.trackChooseCitiesCityClick()
                    viewModel.onCityToggled(cityId)
                },
                onContinueClicked = viewModel::onContinueFromChooseCitiesClicked,
                onRetryLoadCities = viewModel::onRetryLoadCities,
                modifier = modifier
            )
        }
    }

    // Each dialog has its own flag, so more than one can be on screen at the same time.
    if (state.showLocationPermissionDeniedDialog) {
        EDSAppDialogView(
            onDismissRequest = viewModel::hideLocationPermissionDeniedDialog,
            title = TextRes.Onboarding.LOCATION_PERMISSION_DISABLED_ALERT_TITLE.asTranslatable(),
            description = TextRes.Onboarding.LOCATION_PERMISSION_DISABLED_ALERT_TEXT.asTranslatable(),
            dialogType = DialogType.WARNING,
            onActionButtonClicked = {
                viewModel.hideLocationPermissionDeniedDialog()
                context.startActivity(
                    SystemSettingsHelper.getAppSystemSettingsIntent(context)
                )
            },
            actionButtonText = TextRes.Onboarding.OPEN_SETTINGS_BUTTON_TITLE.asTranslatable(),
        )
    }

    if (state.showGPSDisabledDialog) {
        EDSAppDialogView(
            onDismissRequest = viewModel::hideGPSDisabledDialog,
            title = TextRes.Onboarding.LOCATION_GPS_DISABLED_ALERT_TITLE.asTranslatable(),
            description = TextRes.Onboarding.LOCATION_GPS_DISABLED_ALERT_TEXT.asTranslatable(),
            dialogType = DialogType.WARNING,
            onActionButtonClicked = {
                viewModel.hideGPSDisabledDialog()
                context.startActivity(
                    SystemSettingsHelper.getLocationSettingsIntent(context)
                )
            },
            actionButtonText = TextRes.Onboarding.LOCATION_GPS_DISABLED_ALERT_OPEN_SETTINGS.asTranslatable(),
        )
    }

    if (state.showLocationSaveFailedDialog) {
        EDSAppDialogView(
            onDismissRequest = viewModel::hideLocationSaveFailedDialog,
            title = TextRes.Onboarding.LOCATION_FAILED_ALERT_TITLE.asTranslatable(),
            description = TextRes.Onboarding.LOCATION_FAILED_ALERT_TEXT.asTranslatable(),
            dialogType = DialogType.ERROR,
            onActionButtonClicked = viewModel::onRetrySubmitClicked,
            actionButtonText = TextRes.Onboarding.LOCATION_FAILED_ALERT_RETRY.asTranslatable(),
        )
    }
}

/**
 * Reads the three values once, at tap time, and lets onPermissionCheck decide. For example, with
 * permission granted and location on, the check gets (true, true, rationale); if it returns false,
 * no prompt appears and the check alone handles the outcome.
 */
private fun requestLocationPermission(
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    onPermissionCheck: (Boolean, Boolean, Boolean) -> Boolean
) {
    val isPermissionGranted = hasLocationPermission(context)
    val isLocationEnabled = isLocationEnabled(context)
    val shouldRequestPermission = onPermissionCheck(
        isPermissionGranted,
        isLocationEnabled,
        shouldShowLocationPermissionRationale(context)
    )

    if (shouldRequestPermission) {
        // Only coarse location is requested, matching what hasLocationPermission and the rationale
        // check look at.
        permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}

private fun hasLocationPermission(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

private fun shouldShowLocationPermissionRationale(context: Context): Boolean {
    // If the context does not resolve to an Activity, the rationale is reported as false instead
    // of being queried.
    val activity = context.getActivity() ?: return false

    return ActivityCompat.shouldShowRequestPermissionRationale(
        activity,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}

private fun isLocationEnabled(context: Context): Boolean {
    // The cast assumes the location service exists. The result reflects the device-wide location
    // switch, not whether this app holds the permission.
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(locationManager)
}
