/*
 * Exposes the onboarding services through one entry point. Each accessor asks the isolated
 * onboarding Koin container for its interface. Every binding in onboardingModule is a factory, so
 * each call builds a new instance rather than returning a shared one.
 */
package com.dravirix.moa.shared.features.onboarding.sdk

import com.dravirix.moa.shared.features.onboarding.api.OnboardingService
import com.dravirix.moa.shared.features.onboarding.api.artist.OnboardingArtistService
import com.dravirix.moa.shared.features.onboarding.api.city.OnboardingCityService
import com.dravirix.moa.shared.features.onboarding.api.experiment.OnboardingExperimentService
import com.dravirix.moa.shared.features.onboarding.api.location.OnboardingLocationService
import com.dravirix.moa.shared.features.onboarding.api.workflow.OnboardingWorkflowManager
import com.dravirix.moa.shared.features.onboarding.sdk.injection.OnboardingSDKKoinComponent
import org.koin.core.component.get

object OnboardingSDK : OnboardingSDKKoinComponent {
    /**
     * The declared return type lets get() infer the interface to resolve; the other accessors pass
     * it as a type argument instead.
     */
    fun artistService(): OnboardingArtistService = get()

    fun onboardingCityService() = get<OnboardingCityService>()

    fun onboardingService() = get<OnboardingService>()

    fun onboardingExperimentService() = get<OnboardingExperimentService>()

    fun onboardingLocationService() = get<OnboardingLocationService>()

    fun onboardingWorkflowManager() = get<OnboardingWorkflowManager>()
}
