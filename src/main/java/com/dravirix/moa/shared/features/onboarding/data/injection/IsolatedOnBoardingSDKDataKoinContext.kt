package com.dravirix.moa.shared.features.onboarding.data.injection

import org.koin.core.Koin
import org.koin.dsl.koinApplication

/**
 * Separate and isolated Koin context that holds only the onboarding-related SDK data
 * dependencies and is not linked or connected to the host application's Koin container.
 *
 * - Keeps the onboarding SDK's internal dependency tree out of the host app's DI graph.
 * - Uses a single Koin instance created via `koinApplication { ... }` so that the
 *   onboarding SDK module list is loaded once and retained in memory.
 */

internal object IsolatedOnBoardingSDKDataKoinContext {

    /**
     * The object's initializer builds this app once, on first access, so the modules are loaded a
     * single time; startKoin is never called, so the global context stays untouched.
     */
    private val koinApp = koinApplication {
        modules(
            repositoryOnboardingModule,
            repositoryArtistModule,
            repositoryLocationModule,
            networkArtistModule,
            networkSearchModule,
            notificationPermissionCheckerModule,
            userLoginCheckerModule
        )
    }

    /**
     * Every lookup through this context goes to this one instance, so all resolution shares the
     * same module set.
     */
    val koin: Koin
        get() = koinApp.koin
}
