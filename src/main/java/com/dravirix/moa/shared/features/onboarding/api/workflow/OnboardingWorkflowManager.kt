/*
 * Declares onboarding navigation: suspending start and next with a skip flag, synchronous back,
 * and reset, which returns nothing.
 */
package com.dravirix.moa.shared.features.onboarding.api.workflow

import com.dravirix.moa.shared.features.onboarding.api.workflow.models.OnboardingNavResult

interface OnboardingWorkflowManager {

    suspend fun start(): OnboardingNavResult

    suspend fun next(skipping: Boolean): OnboardingNavResult

    fun back(): OnboardingNavResult

    fun reset()

}
