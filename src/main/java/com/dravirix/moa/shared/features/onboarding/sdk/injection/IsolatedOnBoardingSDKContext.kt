/*
 * Holds a private Koin container built from onboardingModule, kept out of global Koin.
 */
package com.dravirix.moa.shared.features.onboarding.sdk.injection

import org.koin.core.Koin
import org.koin.dsl.koinApplication

internal object IsolatedOnBoardingSDKContext {

    private val koinApp = koinApplication {
        modules(onboardingModule)
    }
    val koin: Koin = koinApp.koin
}
