/*
 * Decides whether the new onboarding flow is on by reading one experiment from ExperimentService.
 */
package com.dravirix.moa.shared.features.onboarding.domain.experiment

import com.dravirix.moa.core.api.experiment.ExperimentService
import com.dravirix.moa.shared.features.onboarding.api.experiment.OnboardingExperimentService

public class OnboardingExperimentServiceImpl(
    private val experimentService: ExperimentService
) : OnboardingExperimentService {

    override fun isNewOnboardingFlowEnabled(): Boolean {
        val experiment = experimentService.getExperiment(NEW_ONBOARDING_FLOW_EXPERIMENT_ID)
        // A missing experiment, a missing value or a null from asBoolean all count as disabled.
        return experiment?.value?.asBoolean() ?: false
    }

    public companion object {
        public const val NEW_ONBOARDING_FLOW_EXPERIMENT_ID: String = "new_onboarding"
    }
}
