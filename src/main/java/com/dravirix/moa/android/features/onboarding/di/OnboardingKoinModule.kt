/*
 * Registers the onboarding screens' view models and their helper services with Koin. View models
 * use viewModel definitions, so instances are tied to their owner, while the location and
 * push-permission helpers are factories that build a new instance on every resolution. Most
 * collaborators come from SDK accessor calls made when a definition runs.
 * DeviceHapticFeedbackService, LoginHelper and SavedStateHandle are resolved from the container,
 * so they must be supplied from outside this module. Location dependencies chain from controller
 * to repository to service, each one resolved by its interface type.
 */
package com.dravirix.moa.android.features.onboarding.di

import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.addon.AddonSDK
import com.dravirix.moa.android.core.connect.auth.LoginHelper
import com.dravirix.moa.android.core.connect.feedback.DeviceHapticFeedbackService
import com.dravirix.moa.android.features.onboarding.favoriteartists.FavoriteArtistsViewModel
import com.dravirix.moa.android.features.onboarding.flow.OnboardingWorkflowViewModel
import com.dravirix.moa.android.features.onboarding.location.LocationScreenViewModel
import com.dravirix.moa.android.features.onboarding.location.personallocation.data.LocationController
import com.dravirix.moa.android.features.onboarding.location.personallocation.data.LocationControllerImpl
import com.dravirix.moa.android.features.onboarding.location.personallocation.data.LocationRepositoryImpl
import com.dravirix.moa.android.features.onboarding.location.personallocation.domain.LocationRepository
import com.dravirix.moa.android.features.onboarding.location.personallocation.domain.PersonalLocationService
import com.dravirix.moa.android.features.onboarding.location.personallocation.domain.PersonalLocationServiceImpl
import com.dravirix.moa.android.features.onboarding.login.LoginViewModel
import com.dravirix.moa.android.features.onboarding.pushpermission.data.TicketOnePushConsentStore
import com.dravirix.moa.android.features.onboarding.pushpermission.data.TicketOnePushConsentStoreImpl
import com.dravirix.moa.android.features.onboarding.pushpermission.ui.PushPermissionViewModel
import com.dravirix.moa.android.features.onboarding.pushpermission.ui.flavor.TicketOneFlavorChecker
import com.dravirix.moa.android.features.onboarding.pushpermission.ui.flavor.TicketOneFlavorCheckerImpl
import com.dravirix.moa.android.features.onboarding.pushpermission.ui.permissionchecker.PushPermissionChecker
import com.dravirix.moa.android.features.onboarding.pushpermission.ui.permissionchecker.PushPermissionCheckerImpl
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.shared.features.onboarding.api.city.OnboardingCityService
import com.dravirix.moa.shared.features.onboarding.sdk.OnboardingSDK
import com.dravirix.moa.shared.features.profile.sdk.ProfileSDK
import kotlin.time.Clock
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for onboarding feature dependencies.
 * Provides all ViewModels and services required for the onboarding flow.
 */
val onboardingModule =
    module {
        // Workflow orchestration ViewModel (with tracking)
        viewModel {
            // The workflow manager and tracking service are fetched from the SDKs each time this
            // view model is created, not once when the module loads.
            OnboardingWorkflowViewModel(
                onboardingWorkflowManager = OnboardingSDK.onboardingWorkflowManager(),
                trackingService = AddonSDK.trackingService(),
            )
        }

        // Favorite artists ViewModel
        viewModel {
            // The haptic service is resolved with an explicit type, and no definition for it
            // exists in this module. If no other loaded module provides it, resolution fails the
            // first time this view model is requested.
            FavoriteArtistsViewModel(
                onboardingArtistService = OnboardingSDK.artistService(),
                onboardingService = OnboardingSDK.onboardingService(),
                trackingService = AddonSDK.trackingService(),
                deviceHapticFeedbackService = get<DeviceHapticFeedbackService>()
            )
        }

        // Login ViewModel
        viewModel {
            // LoginHelper is also absent from this module, so it must come from another loaded
            // module.
            LoginViewModel(
                loginHelper = get<LoginHelper>(),
                networkService = CoreSDK.networkService()
            )
        }

        // Personal Location dependencies
        factory<LocationController> { LocationControllerImpl(androidContext(), Clock.System) }
        // get() infers LocationController from the parameter type and resolves the factory above,
        // which receives the application context and the system clock.
        factory<LocationRepository> { LocationRepositoryImpl(locationController = get()) }
        // Because every link is a factory, each resolution of this service builds a fresh
        // repository and controller underneath it.
        factory<PersonalLocationService> {
            PersonalLocationServiceImpl(
                locationRepository = get(),
                userProfileService = ProfileSDK.userProfileService()
            )
        }

        // Onboarding City Service from shared module
        factory<OnboardingCityService> { OnboardingSDK.onboardingCityService() }

        // Location Screen ViewModel (with tracking)
        viewModel {
            // The first two get() calls resolve the PersonalLocationService and
            // OnboardingCityService factories by parameter type. SavedStateHandle is requested
            // from Koin, which provides it for viewModel definitions from the owner's saved state.
            LocationScreenViewModel(
                personalLocationService = get(),
                cityService = get(),
                languageService = CoreSDK.languageService(),
                trackingService = AddonSDK.trackingService(),
                savedStateHandle = get<SavedStateHandle>()
            )
        }

        // Push Permission (TicketOne) dependencies
        factory<PushPermissionChecker> { PushPermissionCheckerImpl(androidContext()) }
        // The store wraps the core key-value store, and a new wrapper object is created on each
        // resolution.
        factory<TicketOnePushConsentStore> {
            TicketOnePushConsentStoreImpl(keyValueStore = CoreSDK.keyValueStore())
        }
        // Like the permission checker, this factory is built from the application context.
        factory<TicketOneFlavorChecker> { TicketOneFlavorCheckerImpl(androidContext()) }

        // Push Permission ViewModel
        viewModel {
            // Each get() resolves one of the three factories above through the declared parameter
            // type. Changing a parameter's type therefore needs a matching definition.
            PushPermissionViewModel(
                permissionChecker = get(),
                consentStore = get(),
                ticketOneFlavorChecker = get(),
            )
        }

    }
