/*
 * Reads and stores a flag for whether onboarding has been shown.
 */
package com.dravirix.moa.shared.features.onboarding.domain.onboarding

interface OnboardingRepository {
    suspend fun hasOnboardingBeenShown(): Boolean

    suspend fun setHasOnboardingBeenShown(shown: Boolean)
}
