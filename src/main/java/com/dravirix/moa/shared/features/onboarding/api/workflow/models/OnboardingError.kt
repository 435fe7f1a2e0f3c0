/*
 * Lists the singleton failure reasons a navigation call can report through
 * OnboardingNavResult.Error.
 */
package com.dravirix.moa.shared.features.onboarding.api.workflow.models

sealed class OnboardingError {
    data object EmptyOnboardingProcess : OnboardingError()
    data object AlreadyFinished : OnboardingError()
    data object InvalidState: OnboardingError()
    data object WrongConfiguration: OnboardingError()
}
