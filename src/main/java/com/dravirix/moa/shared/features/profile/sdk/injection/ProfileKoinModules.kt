/*
 * Declares the profile feature's Koin bindings: a UserProfileService built fresh on each lookup,
 * and one UserProfileEventHandlerImpl shared for the container's life. Neither binding resolves
 * its dependencies through Koin. Both call ProfileSDKDataFactory and CoreSDKDataFactory directly,
 * so those factories decide whether repositories are shared between the service and the handler.
 */
package com.dravirix.moa.shared.features.profile.sdk.injection

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.core.data.trigger.EventNotifier
import com.dravirix.moa.core.domain.devicedata.DeviceDataRepository
import com.dravirix.moa.core.domain.experiment.ExperimentRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.shared.features.profile.api.UserProfileService
import com.dravirix.moa.shared.features.profile.data.injection.ProfileSDKDataFactory
import com.dravirix.moa.shared.features.profile.domain.UserProfileEventHandlerImpl
import com.dravirix.moa.shared.features.profile.domain.UserProfileServiceImpl
import com.dravirix.moa.shared.features.profile.domain.areas.AreasRepository
import com.dravirix.moa.shared.features.profile.domain.bookmarks.BookmarksRepository
import com.dravirix.moa.shared.features.profile.domain.likes.LikesRepository
import com.dravirix.moa.shared.features.profile.domain.profile.ProfilesRepository
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.dsl.module

internal val profileModules: Module = module {
    // factory builds a new UserProfileServiceImpl on every resolution. Clock.System supplies real
    // wall-clock time, so code that needs a fixed time would have to pass a different Clock here.
    factory<UserProfileService> {
        UserProfileServiceImpl(
            profilesRepository = ProfileSDKDataFactory.profilesRepository(),
            areasRepository = ProfileSDKDataFactory.areaRepository(),
            bookmarksRepository = ProfileSDKDataFactory.bookmarkRepository(),
            likesRepository = ProfileSDKDataFactory.likesRepository(),
            deviceDataRepository = CoreSDKDataFactory.deviceDataRepository(),
            clock = Clock.System
        )
    }

    // single builds the handler once, on its first lookup, and reuses it after that. The binding's
    // type is inferred from the returned UserProfileEventHandlerImpl, so callers must request that
    // concrete type.
    single {
        // Logs only once, when Koin first builds the handler, not on each lookup.
        Logger.withTag("KoinStarter").i { "Initializing UserProfileEventHandler" }
        val eventNotifier: EventNotifier = CoreSDKDataFactory.eventNotifier()
        val likesRepository: LikesRepository = ProfileSDKDataFactory.likesRepository()
        val profilesRepository: ProfilesRepository = ProfileSDKDataFactory.profilesRepository()
        val deviceDataRepository: DeviceDataRepository = CoreSDKDataFactory.deviceDataRepository()
        val sdkConfigRepository: SDKConfigRepository = CoreSDKDataFactory.sdkConfigRepository()
        val bookmarksRepository: BookmarksRepository = ProfileSDKDataFactory.bookmarkRepository()
        val areasRepository: AreasRepository = ProfileSDKDataFactory.areaRepository()
        val experimentRepository: ExperimentRepository = CoreSDKDataFactory.experimentRepository()
        // Arguments are positional, so their order must match the constructor's parameter order.
        // Bookmarks and areas are passed before profiles here, unlike the order of the local
        // declarations above.
        UserProfileEventHandlerImpl(
            eventNotifier,
            likesRepository,
            bookmarksRepository,
            areasRepository,
            profilesRepository,
            deviceDataRepository,
            sdkConfigRepository,
            experimentRepository,
            Dispatchers.Default
        )
    }
}
