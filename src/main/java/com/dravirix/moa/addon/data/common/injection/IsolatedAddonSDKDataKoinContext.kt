/*
 * Holds a private Koin application loaded with only repositoryAddonModule, separate from any
 * globally started Koin.
 */
package com.dravirix.moa.addon.data.common.injection

import com.dravirix.moa.addon.data.repositoryAddonModule
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object IsolatedAddonSDKDataKoinContext {

    private val koinApp = koinApplication {
        modules(repositoryAddonModule)
    }

    val koin : Koin = koinApp.koin
}
