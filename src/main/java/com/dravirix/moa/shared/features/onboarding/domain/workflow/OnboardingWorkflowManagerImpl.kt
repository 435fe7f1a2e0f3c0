/*
 * Builds an ordered onboarding step list from a remote experiment's JSON, shaped by login state
 * and notification permission, and moves a cursor through it. start builds the list and puts the
 * cursor on the first step. next moves the cursor forward and ends on Finished, or rebuilds the
 * list when the user skips Login. back moves the cursor one step earlier. The step list and cursor
 * are shared state: start and next hold a mutex while changing them, but back and reset do not
 * take it.
 */
package com.dravirix.moa.shared.features.onboarding.domain.workflow

import com.dravirix.moa.core.api.experiment.ExperimentService
import com.dravirix.moa.shared.features.onboarding.api.workflow.OnboardingWorkflowManager
import com.dravirix.moa.shared.features.onboarding.api.workflow.models.OnboardingError
import com.dravirix.moa.shared.features.onboarding.api.workflow.models.OnboardingNavResult
import com.dravirix.moa.shared.features.onboarding.api.workflow.models.OnboardingProgress
import com.dravirix.moa.shared.features.onboarding.api.workflow.models.OnboardingStep
import com.dravirix.moa.shared.features.onboarding.api.workflow.models.StepResult
import com.dravirix.moa.shared.features.onboarding.domain.login.UserLoginChecker
import com.dravirix.moa.shared.features.onboarding.domain.notification.NotificationPermissionChecker
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * [OnboardingWorkflowManager] implementation.
 *
 * Dependencies injected:
 * - [ExperimentService]
 * - [NotificationPermissionChecker]
 * - [UserLoginChecker]
 */
class OnboardingWorkflowManagerImpl(
    private val experimentService: ExperimentService,
    private val notificationPermissionChecker: NotificationPermissionChecker,
    private val userLoginChecker: UserLoginChecker,
) : OnboardingWorkflowManager {

    /**
     * Held by start and next so that list rebuilding and cursor moves made by those two calls
     * never interleave.
     */
    private val mutex = Mutex()
    /**
     * The cursor is null before start or after reset; otherwise it holds the shown step, its
     * 1-based progress and its button flags.
     */
    private var currentStepResult: StepResult? = null
    /**
     * Steps for the current run; when Login is added for a logged-out user, it comes before every
     * configured step.
     */
    private var onboardingSteps = mutableListOf<OnboardingStep>()

    override suspend fun start(): OnboardingNavResult {
        mutex.withLock {
            return startingProcess(false)
        }
    }

    override suspend fun next(skipping: Boolean): OnboardingNavResult {
        mutex.withLock {
            // Skipping Login is the one case that rebuilds the flow: the list is built from
            // notLoggedInFlow and the cursor lands one step past the first.
            currentStepResult?.let {
                if (it.step == OnboardingStep.Login && skipping) {
                    restartOnboarding()
                    return startingProcess(true)
                }
            }
            // At the last step this yields Finished, and a call made on Finished yields
            // AlreadyFinished.
            setNextStep()?.let {
                return OnboardingNavResult.Error(it)
            }
            return currentOnboardingNavResult()
        }
    }

    override fun back(): OnboardingNavResult {
        // Fails when the cursor is unset, on the first step, on Finished (which is not in the
        // list), or when the previous step is Login.
        setStepBackToPrevious()?.let {
            return OnboardingNavResult.Error(it)
        }
        currentStepResult?.let {
            return OnboardingNavResult.OnboardingNavigation(it)
        }
        return OnboardingNavResult.Error(OnboardingError.InvalidState)
    }

    override fun reset() {
        restartOnboarding()
    }

    /**
     * Rebuilds the list from scratch; isSecondAttempt picks notLoggedInFlow over loggedInFlow and
     * makes the cursor start one step past the first.
     */
    private suspend fun startingProcess(isSecondAttempt: Boolean): OnboardingNavResult {
        onboardingSteps.clear()
        currentStepResult = null
        val experiment = experimentService.getExperiment(ONBOARDING_REMOTE_CONFIG_IDENTIFIER)
        val json = experiment?.value?.asJson()
        // A missing experiment, a missing key or a non-Boolean value all count as false.
        val shouldShowLogin = json?.get(SHOULD_SHOW_LOGIN_KEY) as? Boolean ?: false
        val currentList = when(shouldShowLogin) {
            true -> {
                if (!isUserLoggedIn()) { onboardingSteps.add(OnboardingStep.Login) }
                if (!isSecondAttempt) json?.get(LOGGED_IN_FLOW_KEY) else json?.get(NOT_LOGGED_IN_FLOW)
            }
            false -> json?.get(NOT_LOGGED_IN_FLOW)
        }

        // Non-string entries are dropped; a missing, non-list or empty value gives
        // WrongConfiguration.
        val listIdentifiers = (currentList as? List<*>)?.mapNotNull { it as? String } ?: emptyList()
        if (listIdentifiers.isEmpty()) {
            return OnboardingNavResult.Error(OnboardingError.WrongConfiguration)
        }

        val notificationPermissionGranted = isNotificationPermissionGranted()
        // Identifiers that fromId does not recognise are dropped without error.
        val configuredSteps = listIdentifiers.mapNotNull { OnboardingStep.fromId(it) }
        val filteredSteps = when (notificationPermissionGranted) {
            true -> configuredSteps.filterNot { it == OnboardingStep.Notifications }
            false -> configuredSteps
        }
        // If removing Notifications left nothing and no Login was added, the unfiltered steps are
        // kept, so a flow made only of Notifications still runs.
        val newListToApply = if ( filteredSteps.isEmpty() && onboardingSteps.isEmpty()) {
            configuredSteps
        } else {
            filteredSteps
        }
        newListToApply.forEach {
            onboardingSteps.add(it)
        }
        val firstStep = onboardingSteps.firstOrNull()
        // On a second attempt the first step is marked current so that setNextStep moves past it:
        // [Login, A, B] gives A at 2/3, and a single step gives Finished at 1/1. On a first
        // attempt the cursor is null, so setNextStep picks the first step at 1/n.
        firstStep?.let {
            if (isSecondAttempt) {
                currentStepResult = StepResult(
                    step = it,
                    progress = currentOnboardingProgress(it),
                    isBackAvailable = false,
                    isSkipAvailable = isSkipAvailable(it)
                )
            }
            setNextStep()?.let { error ->
                return OnboardingNavResult.Error(error)
            }
            return currentOnboardingNavResult()
        } ?: run {
            return OnboardingNavResult.Error(OnboardingError.EmptyOnboardingProcess)
        }
    }

    private fun isUserLoggedIn(): Boolean = userLoginChecker.isLoggedIn()

    /**
     * Replaces the list with a new instance rather than clearing the old one.
     */
    private fun restartOnboarding() {
        currentStepResult = null
        onboardingSteps = mutableListOf()
    }

    private fun currentOnboardingNavResult(): OnboardingNavResult = currentStepResult?.let {
        OnboardingNavResult.OnboardingNavigation(it)
    } ?: OnboardingNavResult.Error(OnboardingError.InvalidState)

    private fun currentOnboardingProgress(onboardingStep: OnboardingStep): OnboardingProgress {
        // indexOf returns the first match, so a step repeated in the config maps to its first
        // position; adding 1 makes progress 1-based.
        val currentIndex = onboardingSteps.indexOf(onboardingStep)
        return OnboardingProgress(
            currentIndex = currentIndex + 1,
            total = onboardingSteps.size
        )
    }

    private fun setNextStep(): OnboardingError? {
        val lastStep = onboardingSteps.lastOrNull()
        val totalSteps = onboardingSteps.size
        currentStepResult?.let {
            if (it.step == OnboardingStep.Finished) {
                return OnboardingError.AlreadyFinished
            }
            // When the current step equals the last entry, the cursor becomes Finished with
            // progress total of total, e.g. 3/3, and back and skip are hidden.
            if (lastStep == it.step) {
                currentStepResult = StepResult(
                    step = OnboardingStep.Finished,
                    progress = OnboardingProgress(totalSteps, totalSteps),
                    isBackAvailable = false,
                    isSkipAvailable = false
                )
                return null
            }
            val currentStepIndex = onboardingSteps.indexOf(it.step)
            // currentStepIndex + 2 is the next step's 1-based position: in [Login, A, B] with A
            // current (index 1), the result is B at 3/3.
            val nextStep = onboardingSteps[currentStepIndex + 1]
            currentStepResult = StepResult(
                step = nextStep,
                progress = OnboardingProgress(currentStepIndex + 2, onboardingSteps.size),
                isBackAvailable = isBackButtonVisible(nextStep),
                isSkipAvailable = isSkipAvailable(nextStep)
            )
            return null
        } ?: run {
            onboardingSteps.firstOrNull()?.let { firstStep ->
                currentStepResult = StepResult(
                    step = firstStep,
                    progress = currentOnboardingProgress(firstStep),
                    isBackAvailable = false,
                    isSkipAvailable = isSkipAvailable(firstStep)
                )
                return null
            } ?: run {
                return OnboardingError.EmptyOnboardingProcess
            }
        }
    }

    private fun setStepBackToPrevious(): OnboardingError? {
        currentStepResult
            ?: return OnboardingError.InvalidState
        // Also fails when the current step is not in the list, as with Finished, because
        // previousStep returns null for it.
        val previous = previousStep(currentStepResult!!.step) ?: return OnboardingError.InvalidState
        val currentIndex = onboardingSteps.indexOf(currentStepResult!!.step)
        // The current step's 0-based index equals the previous step's 1-based position: from C in
        // [A, B, C], index 2 gives B at 2/3.
        currentStepResult = StepResult(
            step = previous,
            progress = OnboardingProgress(currentIndex, onboardingSteps.size),
            isBackAvailable = isBackButtonVisible(previous),
            isSkipAvailable = isSkipAvailable(previous)
        )
        return null
    }

    private fun isBackButtonVisible(step: OnboardingStep): Boolean {
        // Back is shown only when a previous step exists; previousStep already returns null when
        // that step is Login.
        val previous = previousStep(step) ?: return false
        return previous != OnboardingStep.Login
    }

    private fun previousStep(step: OnboardingStep): OnboardingStep? {
        val currentIndex = onboardingSteps.indexOf(step)
        if (currentIndex == INDEX_NOT_FOUND) return null
        val previousIndex = currentIndex - 1
        val previous = onboardingSteps.getOrNull(previousIndex) ?: return null
        // Login is never a target for back, so the step right after Login behaves as the first.
        if (previous == OnboardingStep.Login) return null
        return previous
    }

    /**
     * Every branch returns true, so skip is offered on each step.
     */
    private fun isSkipAvailable(step: OnboardingStep): Boolean = when(step) {
        OnboardingStep.Login -> true // for login always true
        else -> true
    }

    private suspend fun isNotificationPermissionGranted(): Boolean {
        return notificationPermissionChecker.isGranted()
    }

    private companion object {
        const val INDEX_NOT_FOUND = -1
        /**
         * The experiment's key; the three keys below name fields inside its JSON value.
         */
        const val ONBOARDING_REMOTE_CONFIG_IDENTIFIER = "onboarding_flow"
        const val SHOULD_SHOW_LOGIN_KEY = "shouldShowLogin"
        const val LOGGED_IN_FLOW_KEY = "loggedInFlow"
        const val NOT_LOGGED_IN_FLOW = "notLoggedInFlow"
    }
}
