/*
 * Carries a position within the onboarding and its total count.
 */
package com.dravirix.moa.shared.features.onboarding.api.workflow.models

data class OnboardingProgress(
    val currentIndex: Int,
    val total: Int,
)
