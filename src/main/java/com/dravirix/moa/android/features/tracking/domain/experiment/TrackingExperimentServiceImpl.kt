/*
 * Answers each tracking flag by querying ExperimentService with fixed experiment keys.
 */
package com.dravirix.moa.android.features.tracking.domain.experiment

import com.dravirix.moa.core.api.experiment.ExperimentService

class TrackingExperimentServiceImpl(
    private val experimentService: ExperimentService,
) : TrackingExperimentService {
    override fun isConsentManagerSDKExperimentEnabled(): Boolean {
        // True only when experiment consentmanager_new is active with the value variant, as judged
        // by isExperimentActive.
        return experimentService.isExperimentActive(
            CONSENT_MANAGER_EXPERIMENT_ID,
            CONSENT_MANAGER_ACTIVE_VALUE,
        )
    }

    override fun isMixpanelEnabled(): Boolean {
        // Reads the experiment's value as a boolean; a missing experiment or a null value yields
        // false, and isBrazeEnabled below follows the same pattern.
        return experimentService.getExperiment(IS_MIXPANEL_ENABLED)?.value?.asBoolean() ?: false
    }

    override fun isBrazeEnabled(): Boolean {
        return experimentService.getExperiment(IS_BRAZE_ENABLED)?.value?.asBoolean() ?: false
    }

    private companion object {
        private const val CONSENT_MANAGER_EXPERIMENT_ID = "consentmanager_new"
        private const val CONSENT_MANAGER_ACTIVE_VALUE = "variant"
        private const val IS_MIXPANEL_ENABLED = "mixpanel_enabled"
        private const val IS_BRAZE_ENABLED = "braze_enabled"
    }
}
