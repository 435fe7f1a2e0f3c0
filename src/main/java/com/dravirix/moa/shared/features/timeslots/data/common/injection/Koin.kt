/*
 * Declares the two modules loaded together by the isolated context. The repository binding asks
 * Koin for a TSRemoteApi, which only the network module supplies. All other collaborators come
 * straight from CoreSDKDataFactory, not from Koin.
 */
package com.dravirix.moa.shared.features.timeslots.data.common.injection

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.network.core.http.createKtorApi
import com.dravirix.moa.shared.api.timeslots.TimeslotsRepository
import com.dravirix.moa.shared.features.timeslots.data.TimeslotsRepositoryImpl
import com.dravirix.moa.shared.features.timeslots.data.common.network.TSRemoteApi
import com.dravirix.moa.shared.features.timeslots.data.common.network.TSRemoteApiImpl
import org.koin.dsl.module

internal val repositoryTimeslotsModule = module {
    // Because this is a factory and not a single, each lookup builds a new repository and, through
    // get(), a new remote API.
    factory<TimeslotsRepository> {
        TimeslotsRepositoryImpl(
            timeslotsRemoteApi = get(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository()
        )
    }
}

internal val networkTimeslotsModule = module {

    // Each resolution also builds a new Ktor client with createKtorApi.
    factory<TSRemoteApi> {
        TSRemoteApiImpl(
            createKtorApi(
                networkConfigProvider = CoreSDKDataFactory.networkConfigProvider(),
                logger = Logger.withTag(TSRemoteApiImpl::class.simpleName ?: ""),
                networkRepository = CoreSDKDataFactory.networkRepository()
            ),
            dbRepository = CoreSDKDataFactory.coreDBSource(),
            remoteConfigRepository = CoreSDKDataFactory.remoteConfigRepository()
        )
    }
}
