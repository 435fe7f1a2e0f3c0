/*
 * Builds one private Koin application from the five explore-feed and experience modules and
 * exposes its container for lookups.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.injection

import org.koin.core.Koin
import org.koin.dsl.koinApplication

public object IsolatedExploreFeedSDKDataKoinContext {

    // Isolated KoinApplication instance for SDK
    private val koinApp = koinApplication {
        // The get() calls across modules resolve only because all five modules load into this same
        // application.
        modules(
            networkExploreFeedModule,
            repositoryExploreFeedModule,
            networkExperienceModule,
            repositoryExperienceModule,
            repositoryDBExploreFeedModule,
        )
    }

    public val koin: Koin = koinApp.koin
}
