/*
 * Declares the Koin bindings for the explore-feed and experience data layers. Every binding is a
 * factory, so each lookup builds a new object graph. Dependencies inside this feature come from
 * get() in the same container. Shared core services are pulled straight from CoreSDKDataFactory
 * each time a binding is built.
 */
package com.dravirix.moa.shared.features.explorefeed.data.explorefeed.injection

import co.touchlab.kermit.Logger

import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.network.core.http.createKtorApi
import com.dravirix.moa.network.experienceservice.createExperienceServiceApi
import com.dravirix.moa.network.experienceservice.ExperienceServiceApi
import com.dravirix.moa.shared.features.explorefeed.data.experience.ExperienceRepositoryImpl
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.ExploreFeedRepositoryImpl
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database.ExploreFeedDBRepository
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.database.ExploreFeedDBRepositoryImpl
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.network.ExploreFeedRemoteApi
import com.dravirix.moa.shared.features.explorefeed.data.explorefeed.network.ExploreFeedRemoteApiImpl
import com.dravirix.moa.shared.features.explorefeed.domain.experience.ExperienceRepository
import com.dravirix.moa.shared.features.explorefeed.domain.explorefeed.ExploreFeedRepository

import org.koin.core.module.Module
import org.koin.dsl.module

public val repositoryExploreFeedModule: Module = module {
    // The database repository and the remote API come from get(), so repositoryDBExploreFeedModule
    // and networkExploreFeedModule must be loaded in the same Koin application. The five core
    // repositories are fetched again on every resolution.
    factory<ExploreFeedRepository> {
        ExploreFeedRepositoryImpl(
            exploreFeedDBRepository = get(),
            exploreFeedRemoteApi = get(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
            coreDbRepository = CoreSDKDataFactory.coreDBSource(),
            remoteConfigRepository = CoreSDKDataFactory.remoteConfigRepository(),
            permissionRepository = CoreSDKDataFactory.permissionRepository(),
            networkRepository = CoreSDKDataFactory.networkRepository(),
        )
    }
}

public val repositoryDBExploreFeedModule: Module = module {
    // Each lookup wraps whatever database handle CoreSDKDataFactory.appDatabase() returns in a new
    // ExploreFeedDBRepositoryImpl.
    factory<ExploreFeedDBRepository> {
        ExploreFeedDBRepositoryImpl(
            appDatabase = CoreSDKDataFactory.appDatabase()
        )
    }
}

public val networkExploreFeedModule: Module = module {
    // Each resolution creates its own Ktor client through createKtorApi. The logger tag is the
    // implementation's simple class name, or an empty string if that name is null.
    factory<ExploreFeedRemoteApi> {
        ExploreFeedRemoteApiImpl(
            ktorApi = createKtorApi(
                networkConfigProvider = CoreSDKDataFactory.networkConfigProvider(),
                networkRepository = CoreSDKDataFactory.networkRepository(),
                logger = Logger.withTag(ExploreFeedRemoteApiImpl::class.simpleName.orEmpty())
            )
        )
    }
}

public val repositoryExperienceModule: Module = module {
    // The explicit type arguments select the DB repository binding and the ExperienceServiceApi
    // binding. The service comes from networkExperienceModule, not from the explore-feed remote
    // API.
    factory<ExperienceRepository> {
        ExperienceRepositoryImpl(
            exploreFeedDBRepository = get<ExploreFeedDBRepository>(),
            experienceRemoteApi = get<ExperienceServiceApi>(),
            networkRepository = CoreSDKDataFactory.networkRepository(),
        )
    }
}

public val networkExperienceModule: Module = module {
    // Like the explore-feed network binding, this builds a new Ktor client per lookup. It also
    // passes the service the remote config, SDK config and device data repositories.
    factory<ExperienceServiceApi> {
        createExperienceServiceApi(
            ktorApi = createKtorApi(
                networkConfigProvider = CoreSDKDataFactory.networkConfigProvider(),
                networkRepository = CoreSDKDataFactory.networkRepository(),
                logger = Logger.withTag(ExperienceServiceApi::class.simpleName.orEmpty())
            ),
            remoteConfigRepository = CoreSDKDataFactory.remoteConfigRepository(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
            deviceDataRepository = CoreSDKDataFactory.deviceDataRepository()
        )
    }
}
