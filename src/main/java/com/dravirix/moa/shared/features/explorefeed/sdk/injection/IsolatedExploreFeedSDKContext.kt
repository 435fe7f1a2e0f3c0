/*
 * Owns the SDK's standalone Koin application. Each init call rebuilds it, and it falls back to a
 * production-only setup when getKoin runs first.
 */
package com.dravirix.moa.shared.features.explorefeed.sdk.injection

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

internal object IsolatedExploreFeedSDKContext {
    @Volatile
    private var initialized = false

    private var koinApp: KoinApplication = koinApplication {
        allowOverride(true)
        modules(exploreFeedModule)
    }

    fun init(isSandbox: Boolean, extraModules: List<Module> = emptyList()) {
        koinApp = koinApplication {
            allowOverride(true)
            // Module order matters because overrides are on. With isSandbox true,
            // ExploreFeedService resolves to FakeExploreFeedService, and extraModules can replace
            // either.
            modules(
                listOf(exploreFeedModule) +
                        (if (isSandbox) listOf(exploreFeedSandboxModule) else emptyList()) +
                        extraModules
            )
        }
        initialized = true
    }

    fun getKoin(): Koin {
        if (!initialized) init(isSandbox = false)
        return koinApp.koin
    }
}
