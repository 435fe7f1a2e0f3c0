/*
 * Drives the onboarding screen by passing user actions (start, continue, skip, back) to
 * OnboardingWorkflowManager and folding each OnboardingNavResult it returns into one StateFlow of
 * UI state. Each action launches in viewModelScope and ends in handleOnBoardingNavResult. That
 * method either maps the shared step to a screen enum with a 0–1 progress fraction and back/skip
 * flags, or emits a one-time finish event. Skipping the login step waits behind a confirmation
 * dialog flag, and skipping the locations step logs a tracking event first. start takes effect
 * only once per instance.
 */
package com.dravirix.moa.android.features.onboarding.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravirix.moa.addon.api.tracking.TrackingService
import com.dravirix.moa.android.core.connect.common.updateWith
import com.dravirix.moa.android.core.connect.logger.AndroidKLogger
import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent
import com.dravirix.moa.shared.features.onboarding.api.workflow.OnboardingWorkflowManager
import com.dravirix.moa.shared.features.onboarding.api.workflow.models.OnboardingError
import com.dravirix.moa.shared.features.onboarding.api.workflow.models.OnboardingNavResult
import com.dravirix.moa.shared.features.onboarding.api.workflow.models.OnboardingProgress
import com.dravirix.moa.shared.features.onboarding.api.workflow.models.OnboardingStep
import com.dravirix.moa.shared.features.onboarding.api.workflow.models.StepResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OnboardingWorkflowViewModel(
    private val onboardingWorkflowManager: OnboardingWorkflowManager,
    private val trackingService: TrackingService
) : ViewModel() {

    private val logger = AndroidKLogger(this@OnboardingWorkflowViewModel)

    // UI State Management
    private val _uiState = MutableStateFlow(OnboardingWorkflowState())
    val uiState: StateFlow<OnboardingWorkflowState> = _uiState.asStateFlow()

    // State tracking
    private var hasStarted = false

    fun start() {
        if (hasStarted) return // Prevent multiple starts

        // Set before launching, so a second start that arrives while the first manager call is
        // still suspended is also ignored; it is never reset.
        hasStarted = true
        logger.d { "Starting onboarding workflow" }

        viewModelScope.launch {
            val result = onboardingWorkflowManager.start()
            handleOnBoardingNavResult(result)
        }
    }

    fun onContinue() {
        logger.d { "Continuing to next onboarding step" }

        viewModelScope.launch {
            val result = onboardingWorkflowManager.next(skipping = false)
            handleOnBoardingNavResult(result)
        }
    }

    fun onSkip() {
        logger.d { "Skipping current onboarding step" }

        // Checked before the launch against the step currently shown, so the click is logged
        // whether or not the skip later succeeds.
        if (_uiState.value.workflowStep == OnboardingWorkflowStep.LOCATIONS) {
            trackChooseCitiesSkipClick()
        }

        viewModelScope.launch {
            // On the login step the skip is deferred: only the dialog flag is raised. The manager
            // is called later from onConfirmSkipLogin, and onDismissLoginSkipDialog just clears
            // the flag.
            if (_uiState.value.workflowStep == OnboardingWorkflowStep.LOGIN) {
                updateWith(_uiState) { copy(showLoginSkipDialog = true) }
            } else {

                proceedWithSkip()
            }
        }
    }

    fun onDismissLoginSkipDialog() {
        updateWith(_uiState) { copy(showLoginSkipDialog = false) }
    }

    fun onConfirmSkipLogin() {
        viewModelScope.launch {
            // The dialog is hidden before the suspending manager call, so it closes even while
            // navigation is still pending.
            updateWith(_uiState) { copy(showLoginSkipDialog = false) }
            proceedWithSkip()
        }
    }

    private suspend fun proceedWithSkip() {
        val result = onboardingWorkflowManager.next(skipping = true)
        handleOnBoardingNavResult(result)
    }

    fun onGoBack() {
        logger.d { "Going back to previous onboarding step" }
        viewModelScope.launch {
            val result = onboardingWorkflowManager.back()
            handleOnBoardingNavResult(result)
        }
    }

    /**
     * Every navigation action funnels through here, so all state changes after a manager call
     * happen in this one place.
     */
    private fun handleOnBoardingNavResult(navResult: OnboardingNavResult) {
        logger.d { "Handling onboarding navigation result: $navResult" }
        when (navResult) {
            is OnboardingNavResult.OnboardingNavigation -> {
                val stepResult = navResult.stepResult
                // Finished has no screen of its own. Instead a finish event is emitted, and its
                // consume callback resets it to Consumed so the UI handles it only once.
                if (stepResult.step != OnboardingStep.Finished) {
                    val workflowStep = getWorkflowStep(stepResult)
                    val progress = calculateProgress(stepResult.progress)
                    updateWith(_uiState) {
                        copy(
                            workflowStep = workflowStep,
                            progress = progress,
                            canGoBack = stepResult.isBackAvailable
                        )
                    }
                } else {
                    updateWith(_uiState) {
                        copy(
                            onFinishWorkflow = OneTimeEvent.Invoked(Unit) {
                                updateWith(_uiState) {
                                    copy(
                                        onFinishWorkflow = OneTimeEvent.Consumed
                                    )
                                }
                            }
                        )
                    }

                }
                // Runs for both branches and is the only place canSkip is set. In the Finished
                // case it also writes a null workflowStep and the result's progress.
                updateUiState(stepResult)
            }

            is OnboardingNavResult.Error -> handleError(error = navResult.reason)
        }
    }

    private fun updateUiState(stepResult: StepResult) {
        updateWith(_uiState) {
            copy(
                workflowStep = getWorkflowStep(stepResult),
                progress = calculateProgress(stepResult.progress),
                canGoBack = stepResult.isBackAvailable,
                canSkip = stepResult.isSkipAvailable
            )
        }
    }

    private fun handleError(error: OnboardingError) {
        logger.w { "Onboarding navigation error: $error" }
        // Wrong configuration, an empty process and an already finished workflow all end
        // onboarding as if it had completed. InvalidState only gets the warning log and leaves the
        // state unchanged.
        when (error) {
            OnboardingError.WrongConfiguration,
            OnboardingError.EmptyOnboardingProcess,
            OnboardingError.AlreadyFinished -> {
                finishWorkflow()
            }

            OnboardingError.InvalidState -> {}
        }
    }

    /**
     * Emits the same self-consuming finish event as the Finished branch of
     * handleOnBoardingNavResult.
     */
    private fun finishWorkflow() {

        updateWith(_uiState) {
            copy(
                onFinishWorkflow = OneTimeEvent.Invoked(Unit) {
                    updateWith(_uiState) {
                        copy(
                            onFinishWorkflow = OneTimeEvent.Consumed
                        )
                    }


                }
            )
        }

    }

    private fun calculateProgress(progress: OnboardingProgress): Float {
        // Example: total 4 and currentIndex 1 give 0.25. A total of 0 or less returns 0 instead of
        // dividing by zero, and an index past total is clamped to 1.
        val total = progress.total.takeIf { it > 0 } ?: return 0f
        return (progress.currentIndex.toFloat() / total).coerceIn(0f, 1f)
    }

    private fun trackChooseCitiesSkipClick() {
        val event = mapOf(
            "category" to "onboarding",
            "subcategory" to "location",
            "element_selected" to "skip"
        )

        // Sent as a "click_event" with the three category and selection keys above.
        trackingService.logEvent("click_event", event)
    }

    /**
     * Returns null only for Finished, which callers treat as having no screen to show.
     */
    private fun getWorkflowStep(stepResult: StepResult): OnboardingWorkflowStep? =
        when (stepResult.step) {
            OnboardingStep.Location -> OnboardingWorkflowStep.LOCATIONS
            OnboardingStep.FavoriteArtists -> OnboardingWorkflowStep.FAVORITE_ARTISTS
            OnboardingStep.Login -> OnboardingWorkflowStep.LOGIN
            OnboardingStep.Notifications -> OnboardingWorkflowStep.NOTIFICATIONS
            OnboardingStep.Finished -> null
        }
}
