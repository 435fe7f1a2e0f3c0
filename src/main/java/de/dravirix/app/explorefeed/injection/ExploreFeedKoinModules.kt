/*
 * Registers Koin bindings: a new explore feed view model for each request, built with the one
 * network service taken from the core SDK.
 */
package de.dravirix.app.explorefeed.injection

import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.network.NetworkService
import de.dravirix.app.explorefeed.ExploreFeedNavFragmentViewModel
import org.koin.dsl.module

val provideDravirixExploreFeedRequiredAppImplementations = module {

    factory {
        ExploreFeedNavFragmentViewModel(
            networkService = get(),
        )
    }

    single<NetworkService> {
        CoreSDK.networkService()
    }
}
