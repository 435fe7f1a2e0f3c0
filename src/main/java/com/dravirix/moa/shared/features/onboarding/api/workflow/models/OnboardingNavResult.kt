/*
 * Sealed pair wrapping either a StepResult for navigation or an OnboardingError.
 */
package com.dravirix.moa.shared.features.onboarding.api.workflow.models

sealed class OnboardingNavResult() {
    data class OnboardingNavigation(val stepResult: StepResult) : OnboardingNavResult()
    data class Error(val reason: OnboardingError) : OnboardingNavResult()
}
