/*
 * Exposes a synchronous boolean check that gates the new onboarding flow.
 */
package com.dravirix.moa.shared.features.onboarding.api.experiment

interface OnboardingExperimentService {
    fun isNewOnboardingFlowEnabled(): Boolean
}
