/*
 * Builds a Koin application with both core modules, kept apart from any globally started Koin
 * context.
 */
package com.dravirix.moa.core.injection

import org.koin.core.Koin
import org.koin.dsl.koinApplication

internal object IsolatedCoreSDKContext {

    private val koinApp = koinApplication {
        modules(serviceCoreModule, othersCoreModule)
    }

    val koin: Koin = koinApp.koin
}
