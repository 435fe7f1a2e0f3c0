/*
 * Keeps a private Koin application holding the addon services, separate from the global Koin.
 */
package com.dravirix.moa.addon.injection

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object IsolatedAddonSDKContext {
    private val koinApp: KoinApplication = koinApplication {
        modules(serviceAddonModule)
    }

    val koin: Koin = koinApp.koin
}
