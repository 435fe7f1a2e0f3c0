/*
 * Reads and writes the flag recording whether onboarding has already been shown, passing each call
 * straight through to the core key-value store without caching or transforming it.
 */
package com.dravirix.moa.shared.features.onboarding.data.onboarding

import com.dravirix.moa.core.data.common.persistence.keyvalue.CoreKeyValueStore
import com.dravirix.moa.shared.features.onboarding.domain.onboarding.OnboardingRepository

internal class OnboardingRepositoryImpl(
    private val coreKeyValueStore: CoreKeyValueStore
) : OnboardingRepository {

    override suspend fun hasOnboardingBeenShown(): Boolean {
        return coreKeyValueStore.getOnboardingHasBeenShown()
    }

    override suspend fun setHasOnboardingBeenShown(shown: Boolean) {
        coreKeyValueStore.saveOnboardingHasBeenShown(shown)
    }
}
