/*
 * Declares how the onboarding service interfaces are built for the isolated container.
 * Repositories and the notification-permission and login checkers come from
 * OnboardingSDKDataFactory, and experiment and profile services come from CoreSDK and ProfileSDK.
 * The onboarding and city services get their artist and location dependencies from this same
 * module through get(). Every binding is a factory, so nothing here is cached between requests.
 */
package com.dravirix.moa.shared.features.onboarding.sdk.injection

import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.shared.features.onboarding.api.OnboardingService
import com.dravirix.moa.shared.features.onboarding.api.artist.OnboardingArtistService
import com.dravirix.moa.shared.features.onboarding.api.city.OnboardingCityService
import com.dravirix.moa.shared.features.onboarding.api.experiment.OnboardingExperimentService
import com.dravirix.moa.shared.features.onboarding.api.location.OnboardingLocationService
import com.dravirix.moa.shared.features.onboarding.api.workflow.OnboardingWorkflowManager
import com.dravirix.moa.shared.features.onboarding.data.injection.OnboardingSDKDataFactory
import com.dravirix.moa.shared.features.onboarding.domain.artist.OnboardingArtistServiceImpl
import com.dravirix.moa.shared.features.onboarding.domain.cities.OnboardingCityServiceImpl
import com.dravirix.moa.shared.features.onboarding.domain.experiment.OnboardingExperimentServiceImpl
import com.dravirix.moa.shared.features.onboarding.domain.location.OnboardingLocationServiceImpl
import com.dravirix.moa.shared.features.onboarding.domain.onboarding.OnboardingServiceImpl
import com.dravirix.moa.shared.features.onboarding.domain.workflow.OnboardingWorkflowManagerImpl
import com.dravirix.moa.shared.features.profile.sdk.ProfileSDK
import org.koin.dsl.module

val onboardingModule = module {

    // Each request also runs the artist factory below, so every onboarding service gets its own
    // artist service instance.
    factory<OnboardingService> {
        OnboardingServiceImpl(
            OnboardingSDKDataFactory.onboardingRepository(),
            get<OnboardingArtistService>()
        )
    }

    factory<OnboardingExperimentService> {
        OnboardingExperimentServiceImpl(
            CoreSDK.experimentService()
        )
    }

    // Arguments follow constructor order: experiment service, notification permission, then login
    // checker.
    factory<OnboardingWorkflowManager> {
        OnboardingWorkflowManagerImpl(
            CoreSDK.experimentService()
            , OnboardingSDKDataFactory.notificationPermission()
            , OnboardingSDKDataFactory.userLoginChecker()
        )
    }

    factory<OnboardingArtistService> {
        OnboardingArtistServiceImpl(
            OnboardingSDKDataFactory.onboardingArtistRepository(),
            ProfileSDK.userProfileService()
        )
    }

    // This get() is resolved when the factory runs, not when the module is declared, so the
    // location binding can be declared after this one.
    factory<OnboardingCityService> {
        OnboardingCityServiceImpl(
            get<OnboardingLocationService>()
            , ProfileSDK.userProfileService()
        )
    }

    factory<OnboardingLocationService> {
        OnboardingLocationServiceImpl(
            OnboardingSDKDataFactory.onboardingLocationRepository()
        )
    }
}
