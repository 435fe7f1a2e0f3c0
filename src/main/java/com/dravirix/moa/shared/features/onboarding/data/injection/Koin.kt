/*
 * Declares the Koin modules behind the onboarding SDK's data layer: domain interfaces for
 * onboarding, artist and location repositories, the two remote APIs and two checkers are each
 * bound to a concrete implementation. Every binding is a factory, so each lookup builds a new
 * object graph. Core collaborators come from CoreSDKDataFactory inside the factory lambdas, which
 * means they are fetched at lookup time, not when the modules load.
 */
package com.dravirix.moa.shared.features.onboarding.data.injection

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.network.core.http.createKtorApi
import com.dravirix.moa.network.experienceservice.ExperienceServiceApi
import com.dravirix.moa.network.experienceservice.createExperienceServiceApi
import com.dravirix.moa.network.search.SearchRemoteApi
import com.dravirix.moa.network.search.createSearchRemoteApi
import com.dravirix.moa.shared.features.onboarding.data.artist.OnboardingArtistRepositoryImpl
import com.dravirix.moa.shared.features.onboarding.data.location.OnboardingLocationRepositoryImpl
import com.dravirix.moa.shared.features.onboarding.data.login.UserLoginCheckerImpl
import com.dravirix.moa.shared.features.onboarding.data.notification.NotificationPermissionCheckerImpl
import com.dravirix.moa.shared.features.onboarding.data.onboarding.OnboardingRepositoryImpl
import com.dravirix.moa.shared.features.onboarding.domain.artist.OnboardingArtistRepository
import com.dravirix.moa.shared.features.onboarding.domain.location.OnboardingLocationRepository
import com.dravirix.moa.shared.features.onboarding.domain.login.UserLoginChecker
import com.dravirix.moa.shared.features.onboarding.domain.notification.NotificationPermissionChecker
import com.dravirix.moa.shared.features.onboarding.domain.onboarding.OnboardingRepository
import org.koin.dsl.module

val repositoryOnboardingModule = module {
    // Because this is a factory rather than a single, each request gets a fresh repository around
    // the core key-value store.
    factory<OnboardingRepository> {
        OnboardingRepositoryImpl(
            CoreSDKDataFactory.coreKeyValueStore()
        )
    }
}

val repositoryArtistModule = module {
    factory<OnboardingArtistRepository> {
        // Both get() calls resolve by type from the Koin instance holding this module. Their types
        // must match a binding loaded beside it, or lookup fails when the repository is requested.
        OnboardingArtistRepositoryImpl(
            get(),
            get()
        )
    }
}

val repositoryLocationModule = module {
    factory<OnboardingLocationRepository> {
        // Resolved by type like the artist repository's arguments, so it needs a matching binding
        // in the same container.
        OnboardingLocationRepositoryImpl(
            get()
        )
    }
}

val networkArtistModule = module {
    factory<ExperienceServiceApi> {
        // Each resolution builds a new Ktor client as well, since createKtorApi runs inside the
        // factory lambda.
        createExperienceServiceApi(
            ktorApi = createKtorApi(
                networkConfigProvider = CoreSDKDataFactory.networkConfigProvider(),
                networkRepository = CoreSDKDataFactory.networkRepository(),
                logger = Logger.withTag(ExperienceServiceApi::class.simpleName ?: "")
            ),
            remoteConfigRepository = CoreSDKDataFactory.remoteConfigRepository(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
            deviceDataRepository = CoreSDKDataFactory.deviceDataRepository()
        )
    }
}

val networkSearchModule = module {
    factory<SearchRemoteApi> {
        // Shares the core network config and repository with the artist API but builds its own
        // Ktor client and logger tag.
        createSearchRemoteApi(
            ktorApi = createKtorApi(
                networkConfigProvider = CoreSDKDataFactory.networkConfigProvider(),
                networkRepository = CoreSDKDataFactory.networkRepository(),
                logger = Logger.withTag(SearchRemoteApi::class.simpleName ?: "")
            ),
            coreDBRepository = CoreSDKDataFactory.coreDBSource()
        )
    }
}

val notificationPermissionCheckerModule = module {
    factory<NotificationPermissionChecker> {
        // Takes no dependencies, so it resolves without any core SDK calls.
        NotificationPermissionCheckerImpl()
    }
}

val userLoginCheckerModule = module {
    factory<UserLoginChecker> {
        // Reads only the SDK config repository from the core factory at lookup time.
        UserLoginCheckerImpl(
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository()
        )
    }
}
