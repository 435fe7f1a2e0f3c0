/*
 * Holds the splash screen's state. Once init starts it, one coroutine waits a fixed minimum time,
 * then polls the OAuth service and the translator service once per second until a check limit is
 * reached. When either service is ready or the limit runs out, it publishes a one-shot navigation
 * event. The target of that event depends on whether tracking consent was already requested. The
 * UI observes uiState, navigates, then calls onNavigateToContentConsumed so the event is not
 * handled twice.
 */
package com.dravirix.moa.walletui.ui.screens.startup.fakesplash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dravirix.moa.addon.api.translation.TranslatorService
import com.dravirix.moa.walletui.data.OAuthService
import com.dravirix.moa.walletui.domain.usecases.trackingconsent.HasRequestedTrackingConsentUseCase
import com.ramcosta.composedestinations.generated.destinations.OverviewScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTrackingConsentScreenDestination
import com.ramcosta.composedestinations.spec.Direction

import de.palm.composestateevents.consumed
import de.palm.composestateevents.triggered

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

private const val FAKE_SPLASH_MIN_DELAY_IN_MS = 1500L
private const val INITIALIZATION_CHECK_DELAY_IN_MS = 1000L
/**
 * Caps polling: 32 checks of 1000 ms each plus the 1500 ms minimum give at most about 33.5 s
 * before navigation happens regardless of readiness.
 */
private const val MAX_INITIALIZATION_CHECKS = 32

/**
 * Decides when to navigate away from the fake splash screen.
 */
class FakeSplashScreenViewModel internal constructor(
    private val oAuthService: OAuthService,
    private val hasRequestedTrackingConsentUseCase: HasRequestedTrackingConsentUseCase,
    private val translatorService: TranslatorService
) : ViewModel() {

    private val _uiState = MutableStateFlow(FakeSplashScreenState())
    internal val uiState: StateFlow<FakeSplashScreenState> = _uiState.asStateFlow()
    private var listenerJob: Job? = null

    fun init() {
        listenForOAuthInitAndTriggerMainContent()
    }

    // Polls until OAuth or the translation map is initialized (or the check limit is reached), then triggers navigation
    private fun listenForOAuthInitAndTriggerMainContent() {
        // Repeated init calls while a poll is running are ignored; once it has finished, another
        // call starts a fresh poll.
        if (listenerJob?.isActive == true) return

        listenerJob = viewModelScope.launch {
            delay(FAKE_SPLASH_MIN_DELAY_IN_MS)
            // The loading indicator shows only if OAuth is still not ready after the minimum
            // delay, even when the translation map already is.
            if (oAuthService.isInitialized.value.not()) {
                _uiState.update { it.copy(isLoading = true) }
            }
            var numberOfChecks = 0
            while (oAuthService.isInitialized.value.not() &&
                numberOfChecks < MAX_INITIALIZATION_CHECKS &&
                viewModelScope.isActive &&
                translatorService.isTranslationMapInitialized().not()
            ) {
                numberOfChecks++
                delay(INITIALIZATION_CHECK_DELAY_IN_MS)
            }
            // Runs even when the check limit ended the loop, so a service that never initializes
            // does not keep the user on the splash.
            _uiState.update {
                it.copy(
                    onNavigateToContent = triggered(getNavigationDirection()),
                    isLoading = false
                )
            }
        }
    }

    fun onNavigateToContentConsumed() {
        _uiState.update {
            it.copy(
                onNavigateToContent = consumed()
            )
        }
    }

    /**
     * Users already asked for consent go straight to the overview; others see the consent screen,
     * which is told it was opened from the splash.
     */
    private suspend fun getNavigationDirection(): Direction =
        if (hasRequestedTrackingConsentUseCase.call()) {
            OverviewScreenDestination()
        } else {
            RootTrackingConsentScreenDestination(
                isFromSplashScreen = true
            )
        }

    override fun onCleared() {
        super.onCleared()
        listenerJob?.cancel()
    }
}
