/*
 * Declares the production bindings for the three public services and wires each implementation to
 * repositories from the data and core factories. Every binding is a factory, so each lookup builds
 * a fresh implementation and calls the factories again.
 */
package com.dravirix.moa.shared.features.explorefeed.sdk.injection

import com.dravirix.moa.addon.domain.tracking.TrackingServiceImpl
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTracker
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.injection.ExploreFeedSDKDataFactory
import com.dravirix.moa.shared.features.explorefeed.data.shared.tracking.ExploreFeedTrackerImpl
import com.dravirix.moa.shared.features.explorefeed.domain.experience.ExperienceServiceImpl
import com.dravirix.moa.shared.features.explorefeed.domain.explorefeed.ExploreFeedServiceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

internal val exploreFeedModule: Module = module {
    factory<ExploreFeedService> {
        ExploreFeedServiceImpl(
            exploreFeedRepository = ExploreFeedSDKDataFactory.exploreFeedRepository()
        )
    }
    factory<ExperienceService> {
        ExperienceServiceImpl(
            experienceRepository = ExploreFeedSDKDataFactory.experienceRepository()
        )
    }
    // The sandbox module replaces only the feed and experience services, so this tracker stays
    // real even in sandbox mode.
    factory<ExploreFeedTracker> {
        // TrackingServiceImpl is constructed inline here, so each tracker lookup also creates a
        // new tracking service.
        ExploreFeedTrackerImpl(
            trackingService = TrackingServiceImpl(
                sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
                permissionRepository = CoreSDKDataFactory.permissionRepository()
            ),
            codeDBRepository = CoreSDKDataFactory.coreDBSource(),
        )
    }
}
