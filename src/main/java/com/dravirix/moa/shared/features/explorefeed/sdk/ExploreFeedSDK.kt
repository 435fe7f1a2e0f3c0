package com.dravirix.moa.shared.features.explorefeed.sdk

import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTracker
import com.dravirix.moa.shared.features.explorefeed.sdk.injection.ExploreFeedSDKKoinComponent
import com.dravirix.moa.shared.features.explorefeed.sdk.injection.IsolatedExploreFeedSDKContext
import org.koin.core.component.get
import org.koin.core.module.Module

/**
 * Public entry point that configures the SDK's private Koin container and hands out its services.
 * As an ExploreFeedSDKKoinComponent, its get() resolves from IsolatedExploreFeedSDKContext rather
 * than the host app's Koin.
 */
public object ExploreFeedSDK : ExploreFeedSDKKoinComponent {

    /**
     * Call this before requesting services. A service fetched earlier triggers a default
     * non-sandbox setup. extraModules can override any binding.
     */
    public fun configure(
        isSandbox: Boolean,
        extraModules: List<Module> = emptyList(),
    ) {
        IsolatedExploreFeedSDKContext.init(
            isSandbox = isSandbox,
            extraModules = extraModules
        )
    }

    public fun exploreFeedService(): ExploreFeedService = this.get()

    public fun experienceService(): ExperienceService = this.get()

    public fun exploreFeedTracker(): ExploreFeedTracker = this.get()
}
