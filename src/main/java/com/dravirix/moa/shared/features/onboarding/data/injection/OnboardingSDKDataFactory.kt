package com.dravirix.moa.shared.features.onboarding.data.injection

import com.dravirix.moa.shared.features.onboarding.domain.artist.OnboardingArtistRepository
import com.dravirix.moa.shared.features.onboarding.domain.location.OnboardingLocationRepository
import com.dravirix.moa.shared.features.onboarding.domain.login.UserLoginChecker
import com.dravirix.moa.shared.features.onboarding.domain.notification.NotificationPermissionChecker
import com.dravirix.moa.shared.features.onboarding.domain.onboarding.OnboardingRepository
import org.koin.core.component.get

/**
 * Singleton object used as service locator for the onboarding SDK data dependencies.
 * It serves as bridge between the host and the isolated context. This object does not
 * hold any state, but only forwards requests to the isolated Koin context.
 */
object OnboardingSDKDataFactory : OnboardingSDKDataComponent {

    /**
     * Each call runs the factory definition, so callers receive a new instance every time and
     * should keep it if they need the same one.
     */
    fun onboardingRepository(): OnboardingRepository {
        return get()
    }

    /**
     * Builds its two network clients on every call, since those are factories too.
     */
    internal fun onboardingArtistRepository(): OnboardingArtistRepository {
        return get()
    }

    fun onboardingLocationRepository(): OnboardingLocationRepository {
        return get()
    }

    /**
     * A lookup for a type without a module in the isolated context throws at call time, not when
     * this object loads.
     */
    fun notificationPermission(): NotificationPermissionChecker {
        return get()
    }

    fun userLoginChecker(): UserLoginChecker {
        return get()
    }
}
