package com.dravirix.moa.shared.features.onboarding.data.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * KoinComponent interface that connects onboarding repositories to the isolated Koin context.
 *
 * Overrides `getKoin()` so that every component implementing this interface resolves its
 * dependencies from [IsolatedOnBoardingSDKDataKoinContext] instead of the global Koin context.
 */
interface OnboardingSDKDataComponent : KoinComponent {
    /**
     * Resolution therefore never consults the global Koin context; bindings registered by the host
     * are not visible to implementers.
     */
    override fun getKoin(): Koin {
        return IsolatedOnBoardingSDKDataKoinContext.koin
    }
}
