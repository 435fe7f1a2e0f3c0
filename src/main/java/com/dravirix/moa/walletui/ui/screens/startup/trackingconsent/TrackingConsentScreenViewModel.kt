/*
 * Drives the tracking consent screen through one state flow that the screen observes. initialize
 * presets the functional toggle from the stored consents and logs a screen view. Saving writes the
 * essential consent, plus functional if the toggle is on, stores the consent time, then triggers
 * one navigation event. The screen must reset that event through onNavigationEventConsumed. Which
 * event fires depends on whether the screen was opened from the splash screen.
 */
package com.dravirix.moa.walletui.ui.screens.startup.trackingconsent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.core.api.analytics.TrackingConsentOption
import com.dravirix.moa.core.api.analytics.TrackingScreenKey
import com.dravirix.moa.wallet.api.registration.RegistrationService
import com.dravirix.moa.walletui.data.AppDataStoreService
import com.dravirix.moa.walletui.domain.usecases.error.EmitNoBrowserErrorUseCase
import com.dravirix.moa.walletui.ui.utils.Log
import com.ramcosta.composedestinations.generated.destinations.RootTrackingConsentScreenDestination
import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val TAG = "TrackingConsentScreenViewModel"

class TrackingConsentScreenViewModel(
    private val appDataStore: AppDataStoreService,
    private val emitNoBrowserErrorUseCase: EmitNoBrowserErrorUseCase,
    private val trackingService: TrackingService,
    private val pushNotificationService: RegistrationService,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once from the saved state; only isFromSplashScreen is used here, to pick the exit path.
     */
    private val navArgs: TrackingConsentScreenNavArgs =
        RootTrackingConsentScreenDestination.argsFrom(savedStateHandle)

    private val _uiState = MutableStateFlow(TrackingConsentScreenState())
    internal val uiState: StateFlow<TrackingConsentScreenState> = _uiState.asStateFlow()

    fun initialize() {
        updateConsentStateWithCurrentUserDecision()
        trackingService.logScreen(TrackingScreenKey.TRACKING_CONSENT.screenName)
    }

    /**
     * Clears both events so the same navigation is not handled again on a later state emission;
     * call after acting on either event.
     */
    fun onNavigationEventConsumed() {
        _uiState.update {
            it.copy(onNavigateBack = consumed, onNavigateToOverview = consumed)
        }
    }

    /**
     * Triggers exactly one event: overview when launched from the splash screen, otherwise back.
     */
    fun evaluateNextScreen() {
        if (navArgs.isFromSplashScreen) {
            _uiState.update {
                it.copy(onNavigateToOverview = triggered)
            }
        } else {
            _uiState.update {
                it.copy(onNavigateBack = triggered)
            }
        }
    }

    fun setInfoScreen(infoScreen: Boolean) {
        _uiState.update {
            it.copy(isInfoScreen = infoScreen)
        }
    }

    fun setFunctional(isFunctional: Boolean) {
        Log.d(TAG, "--> setFunctional $isFunctional")
        _uiState.update {
            it.copy(isFunctionalOn = isFunctional)
        }
    }

    /**
     * Loading is set inside the coroutine and cleared in invokeOnCompletion, so it is reset
     * whether the job finishes, throws or is cancelled.
     */
    fun saveLastConsentAndProceed() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            // Essential is always included: with the toggle on the list is ESSENTIAL, FUNCTIONAL;
            // with it off, only ESSENTIAL.
            val consents = mutableListOf(TrackingConsentOption.ESSENTIAL)
            if (_uiState.value.isFunctionalOn) {
                consents.add(TrackingConsentOption.FUNCTIONAL)
            }
            Log.d(TAG, "--> saveLastConsent $consents :  $consents")
            pushNotificationService.saveAllowedTrackingConsents(consents)
            // Runs only after the consents were saved; if that call throws, neither the timestamp
            // nor the navigation happens.
            appDataStore.saveLastConsent(System.currentTimeMillis())
            evaluateNextScreen()
        }.invokeOnCompletion {
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Only forwards to the error use case in a coroutine; the screen state is not changed.
     */
    fun onNoBrowserAvailable() {
        viewModelScope.launch {
            emitNoBrowserErrorUseCase.call()
        }
    }

    /**
     * Loads the stored consents in a coroutine and sets the toggle to whether FUNCTIONAL is among
     * them; until then the state keeps its default of false.
     */
    private fun updateConsentStateWithCurrentUserDecision() {
        viewModelScope.launch {

            val consents = pushNotificationService.getAllowedTrackingConsents()
            val functional = consents.contains(TrackingConsentOption.FUNCTIONAL)

            setFunctional(functional)
        }
    }
}
