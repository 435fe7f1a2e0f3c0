/*
 * Makes implementers resolve through the isolated onboarding container rather than global Koin.
 */
package com.dravirix.moa.shared.features.onboarding.sdk.injection

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface OnboardingSDKKoinComponent : KoinComponent {
    override fun getKoin(): Koin = IsolatedOnBoardingSDKContext.koin
}
