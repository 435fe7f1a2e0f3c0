/*
 * Drives the push-permission onboarding step, where one primary action either asks for the runtime
 * permission, shows a legacy consent dialog, or moves on. Each outcome is published as a copied
 * PushPermissionUiState in one StateFlow, with screen actions set as OneTimeEvent.Invoked fields.
 * The UI reports back through onPermissionResult, the two legacy consent callbacks and
 * onOpenSettingsCompleted. Each of these ends by requesting continue, or for legacy consent by
 * requesting either settings or continue.
 */
package com.dravirix.moa.android.features.onboarding.pushpermission.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.android.core.connect.common.updateWith
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import com.dravirix.moa.android.features.onboarding.pushpermission.data.TicketOnePushConsentStore
import com.dravirix.moa.android.features.onboarding.pushpermission.ui.flavor.TicketOneFlavorChecker
import com.dravirix.moa.android.features.onboarding.pushpermission.ui.permissionchecker.PushPermissionChecker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PushPermissionViewModel(
  permissionChecker: PushPermissionChecker,
  private val consentStore: TicketOnePushConsentStore,
  ticketOneFlavorChecker: TicketOneFlavorChecker,
) : ViewModel() {
  /**
   * Fixed at construction: true only for the TicketOne flavor when no runtime permission is
   * needed, so in this flow the first branch of onPrimaryClick cannot match.
   */
  private val isLegacyConsentFlow = ticketOneFlavorChecker.isTicketOneFlavor() &&
    !permissionChecker.isPermissionRequired()

  /**
   * Both permission flags are read once here; afterwards only onPermissionResult changes
   * isPermissionGranted.
   */
  private val _uiState = MutableStateFlow(
    PushPermissionUiState(
      isPermissionRequired = permissionChecker.isPermissionRequired(),
      isPermissionGranted = permissionChecker.isPermissionGranted(),
    ),
  )
  val uiState: StateFlow<PushPermissionUiState> = _uiState.asStateFlow()

  fun onPrimaryClick() {
    val uiState = _uiState.value
    // Required and not yet granted requests the permission; not required on TicketOne checks
    // stored consent; any other case continues.
    if (uiState.isPermissionRequired && !uiState.isPermissionGranted) {
      requestPermission()
    } else if (isLegacyConsentFlow) {
      checkLegacyConsent()
    } else {
      requestContinue()
    }
  }

  fun onPermissionResult(isGranted: Boolean) {
    _uiState.update { old ->
      old.copy(isPermissionGranted = isGranted)
    }
    // Continues whether or not the permission was granted.
    requestContinue()
  }

  fun onLegacyConsentAccepted(areNotificationsEnabled: Boolean) {
    viewModelScope.launch {
      handleLegacyConsent(
        userAccepted = true,
        areNotificationsEnabled = areNotificationsEnabled,
      )
    }
  }

  fun onLegacyConsentDeclined(areNotificationsEnabled: Boolean) {
    viewModelScope.launch {
      handleLegacyConsent(
        userAccepted = false,
        areNotificationsEnabled = areNotificationsEnabled,
      )
    }
  }

  fun onOpenSettingsCompleted() {
    requestContinue()
  }

  private fun showLegacyConsentDialog() {
    _uiState.update { old -> old.copy(showLegacyConsentDialog = true) }
  }

  private fun checkLegacyConsent() {
    viewModelScope.launch {
      if (consentStore.wasConsentRequested()) {
        requestContinue()
      } else {
        showLegacyConsentDialog()
      }
    }
  }

  private suspend fun handleLegacyConsent(
    userAccepted: Boolean,
    areNotificationsEnabled: Boolean,
  ) {
    // Stored before the dialog is hidden, so checkLegacyConsent goes straight to continue on any
    // later click.
    consentStore.setConsentRequested(true)
    _uiState.update { old ->
      old.copy(showLegacyConsentDialog = false)
    }

    // The system setting disagrees with the user's choice, so let them change it there
    val shouldOpenSystemSettings = userAccepted && !areNotificationsEnabled ||
      !userAccepted && areNotificationsEnabled

    // Works as an exclusive or: accepted with notifications off, or declined with them on, opens
    // settings, while a matching choice and setting continues.
    if (shouldOpenSystemSettings) {
      requestOpenSystemSettings()
    } else {
      requestContinue()
    }
  }

  /**
   * The method passed as onConsumed resets this field to Consumed once the event is consumed, and
   * the other two request methods follow the same pattern.
   */
  private fun requestPermission() {
    _uiState.update { old ->
      old.copy(
        onRequestPermission = OneTimeEvent.Invoked(
          Unit,
          onConsumed = ::consumeRequestPermissionEvent,
        ),
      )
    }
  }

  private fun requestOpenSystemSettings() {
    _uiState.update { old ->
      old.copy(
        onOpenSystemSettings = OneTimeEvent.Invoked(
          Unit,
          onConsumed = ::consumeOpenSystemSettingsEvent,
        ),
      )
    }
  }

  private fun requestContinue() {
    _uiState.update { old ->
      old.copy(
        onContinue = OneTimeEvent.Invoked(
          Unit,
          onConsumed = ::consumeContinueEvent,
        ),
      )
    }
  }

  private fun consumeRequestPermissionEvent() {
    _uiState.update { old ->
      old.copy(onRequestPermission = OneTimeEvent.Consumed)
    }
  }

  private fun consumeOpenSystemSettingsEvent() {
    _uiState.update { old ->
      old.copy(onOpenSystemSettings = OneTimeEvent.Consumed)
    }
  }

  private fun consumeContinueEvent() {
    _uiState.update { old ->
      old.copy(onContinue = OneTimeEvent.Consumed)
    }
  }
}
