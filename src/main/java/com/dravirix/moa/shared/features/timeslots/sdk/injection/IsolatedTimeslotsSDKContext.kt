/*
 * Builds a standalone Koin application from timeslotsModule on first access, separate from any
 * globally started Koin.
 */
package com.dravirix.moa.shared.features.timeslots.sdk.injection

import org.koin.core.Koin
import org.koin.dsl.koinApplication

internal object IsolatedTimeslotsSDKContext {
    private val koinApp = koinApplication {
        modules(
            timeslotsModule,
        )
    }

    val koin: Koin = koinApp.koin
}
