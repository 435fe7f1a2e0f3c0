/*
 * Names the steps that an onboarding workflow state's workflowStep can hold.
 */
package com.dravirix.moa.android.features.onboarding.flow

enum class OnboardingWorkflowStep {
    FAVORITE_ARTISTS,
    LOGIN,
    NOTIFICATIONS,
    LOCATIONS,
}
