package com.dravirix.moa.shared.features.profile.sdk

import com.dravirix.moa.shared.features.profile.api.UserProfileService
import com.dravirix.moa.shared.features.profile.domain.UserProfileEventHandlerImpl
import com.dravirix.moa.shared.features.profile.sdk.injection.ProfileSDKKoinComponent

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.core.component.get

object ProfileSDK : ProfileSDKKoinComponent {

    /**
     * Dedicated scope for initialization tasks.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Ensures [initialize] only runs once.
     */
    private val isInitialized = AtomicBoolean(false)

    /**
     * Eagerly initializes the SDK by resolving [UserProfileEventHandlerImpl]
     * on a background coroutine.
     * Only the first call has an effect; subsequent calls are no-ops.
     */
    fun initialize() {
        // compareAndSet makes concurrent callers race safely: exactly one sees false and proceeds.
        if (!isInitialized.compareAndSet(false, true)) return // already initialized
        // Returns immediately; resolution finishes later on Dispatchers.Default, so callers must
        // not assume the handler exists yet.
        scope.launch {
            // Resolving the handler creates it eagerly
            get<UserProfileEventHandlerImpl>()
        }
    }

    /**
     * Resolved on each call from the Koin graph; whether the instance is shared depends on its
     * binding.
     */
    fun userProfileService(): UserProfileService {
        return get()
    }
}
