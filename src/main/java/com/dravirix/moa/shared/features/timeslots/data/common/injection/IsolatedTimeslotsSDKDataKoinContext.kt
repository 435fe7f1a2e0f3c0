/*
 * Builds a private Koin application from the timeslots network and repository modules, kept apart
 * from any global Koin, and exposes its container.
 */
package com.dravirix.moa.shared.features.timeslots.data.common.injection

import org.koin.dsl.koinApplication

internal object IsolatedTimeslotsSDKDataKoinContext {

    private val koinApp =
        koinApplication {
            modules(
                networkTimeslotsModule,
                repositoryTimeslotsModule,
            )
        }

    val koin = koinApp.koin
}
