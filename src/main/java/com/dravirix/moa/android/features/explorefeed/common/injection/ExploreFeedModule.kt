/*
 * Declares a Koin module that wires the explore-feed screens to their services. The view models
 * are registered with `factory`, so each request builds a new instance. The services and the
 * basket-count use case are registered with `single`, so each is created on first request and
 * shared afterwards. Constructor arguments are filled by `get<T>()` from the same graph.
 */
package com.dravirix.moa.android.features.explorefeed.common.injection

import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.android.core.connect.basket.BasketService
import com.dravirix.moa.android.core.connect.navigation.Coordinator
import com.dravirix.moa.android.features.explorefeed.domain.GetBasketCountUseCase
import com.dravirix.moa.android.features.explorefeed.ui.screens.ExploreFeedSharedViewModel
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.ExploreFeedViewModel
import com.dravirix.moa.android.features.explorefeed.ui.screens.listingpage.ListingPageViewModel
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.core.api.permission.PermissionService
import com.dravirix.moa.shared.features.explorefeed.api.experience.ExperienceService
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.ExploreFeedService
import com.dravirix.moa.shared.features.explorefeed.api.tracking.ExploreFeedTracker
import com.dravirix.moa.shared.features.explorefeed.sdk.ExploreFeedSDK
import org.koin.dsl.module

val exploreFeedModule = module {
    factory {
        ExploreFeedViewModel(
            get<ExploreFeedService>(),
            get<ExperienceService>(),
            get<GetBasketCountUseCase>(),
            get<Coordinator>(),
            get<ExploreFeedTracker>(),
            get<PermissionService>(),
            get<NetworkService>(),
        )
    }

    factory {
        ExploreFeedSharedViewModel()
    }

    // `get<SavedStateHandle>()` works only if the resolving scope supplies a `SavedStateHandle`,
    // because this module declares none.
    factory {
        ListingPageViewModel(
            get<ExperienceService>(),
            get<Coordinator>(),
            get<ExploreFeedTracker>(),
            get<NetworkService>(),
            get<SavedStateHandle>(),
        )
    }

    // Each SDK accessor runs only once, when first resolved, and every view model receives that
    // same instance.
    single { ExploreFeedSDK.exploreFeedService() }
    single { ExploreFeedSDK.experienceService() }
    single { ExploreFeedSDK.exploreFeedTracker() }

    single { CoreSDK.networkService() }
    single { CoreSDK.permissionService() }

    // `BasketService` is not declared here, so another loaded module must provide it before this
    // resolves.
    single { GetBasketCountUseCase(get<BasketService>()) }
}
