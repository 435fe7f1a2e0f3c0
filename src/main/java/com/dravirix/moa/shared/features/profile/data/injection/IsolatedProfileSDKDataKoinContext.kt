/*
 * Builds a standalone Koin application from the profile data and network modules and exposes its
 * container.
 */
package com.dravirix.moa.shared.features.profile.data.injection

import org.koin.core.Koin
import org.koin.dsl.koinApplication

internal object IsolatedProfileSDKDataKoinContext {
    private val koinApp = koinApplication {
        modules(profileDataModule, networkProfileModule)
    }

    val koin: Koin = koinApp.koin
}
