/*
 * Immutable snapshot of the onboarding workflow's UI state; by default there is no step yet,
 * progress is zero, the finish event is already consumed and every flag is off.
 */
package com.dravirix.moa.android.features.onboarding.flow

import com.dravirix.moa.android.core.ui.composables.onetimeevent.OneTimeEvent

data class OnboardingWorkflowState(
    val workflowStep: OnboardingWorkflowStep? = null,
    val progress: Float = .0f,
    val onFinishWorkflow: OneTimeEvent<Unit> = OneTimeEvent.Consumed,
    val canGoBack: Boolean = false,
    val canSkip: Boolean = false,
    val showLoginSkipDialog: Boolean = false,
)
