/*
 * Registers the core SDK's Koin graph in three modules that must be loaded together:
 * repositoryCoreModule resolves ConnectivityMonitor from otherComponentsModule, and
 * commonCoreModule's KtorApi needs NetworkConfigProvider and NetworkRepository from
 * repositoryCoreModule. When KoinCoreDataModulesSettings.isTestMode is true, the key-value stores,
 * database driver, user agent and connectivity provider switch to test or in-memory variants. Only
 * single definitions read the flag, each at its first resolution, so it must be set before then;
 * later changes leave built instances as they are. Factories give a fresh object per get, while
 * singles hold shared state.
 */
package com.dravirix.moa.core.data

import co.touchlab.kermit.Logger
import com.dravirix.moa.core.AppDatabase
import com.dravirix.moa.core.api.network.NetworkConfigProvider
import com.dravirix.moa.core.api.persistence.keyvalue.KeyValueStore
import com.dravirix.moa.core.data.common.database.DriverFactory
import com.dravirix.moa.core.data.common.database.DriverFactoryImpl
import com.dravirix.moa.core.data.common.database.TestDriverFactoryImpl
import com.dravirix.moa.core.data.common.network.DravirixUserAgent
import com.dravirix.moa.core.data.common.network.NetworkConfigProviderImpl
import com.dravirix.moa.core.data.common.network.NetworkRepositoryImpl
import com.dravirix.moa.core.data.common.network.RemoteConfigApi
import com.dravirix.moa.core.data.common.network.RemoteConfigApiImpl
import com.dravirix.moa.core.data.common.network.SecureExchangeAPI
import com.dravirix.moa.core.data.common.network.SecureExchangeAPIImpl
import com.dravirix.moa.core.data.common.network.UserAgentProvider
import com.dravirix.moa.core.data.common.network.connectivity.ConnectivityMonitor
import com.dravirix.moa.core.data.common.network.connectivity.ConnectivityMonitorImpl
import com.dravirix.moa.core.data.common.network.connectivity.ConnectivityProvider
import com.dravirix.moa.core.data.common.network.connectivity.ConnectivityProviderImpl
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepository
import com.dravirix.moa.core.data.common.persistence.db.CoreDBRepositoryImpl
import com.dravirix.moa.core.data.common.persistence.keyvalue.CoreKeyValueStore
import com.dravirix.moa.core.data.common.persistence.keyvalue.CoreKeyValueStoreImpl
import com.dravirix.moa.core.data.common.persistence.keyvalue.DataStoreKeyValueStoreImpl
import com.dravirix.moa.core.data.common.persistence.keyvalue.TestInMemoryCoreKeyValueStoreImpl
import com.dravirix.moa.core.data.common.persistence.keyvalue.TestInMemoryKeyValueStoreImpl
import com.dravirix.moa.core.data.common.persistence.keyvalue.getDataStore
import com.dravirix.moa.core.data.devicedata.DeviceDataRepositoryImpl
import com.dravirix.moa.core.data.experiment.ExperimentRepositoryImpl
import com.dravirix.moa.core.data.permission.PermissionRepositoryImpl
import com.dravirix.moa.core.data.public_.AppVersionInfoProvider
import com.dravirix.moa.core.data.public_.AppVersionInfoProviderImpl
import com.dravirix.moa.core.data.remoteconfig.RemoteConfigRepositoryImpl
import com.dravirix.moa.core.data.sdkconfig.SDKConfigRepositoryImpl
import com.dravirix.moa.core.data.secureexchange.SecureExchangeRepositoryImpl
import com.dravirix.moa.core.data.trigger.CoreEventNotifierImpl
import com.dravirix.moa.core.data.trigger.EventNotifier
import com.dravirix.moa.core.domain.config.RemoteConfigRepository
import com.dravirix.moa.core.domain.devicedata.DeviceDataRepository
import com.dravirix.moa.core.domain.experiment.ExperimentRepository
import com.dravirix.moa.core.domain.lifecycle.SDKConfigRepository
import com.dravirix.moa.core.domain.network.NetworkRepository
import com.dravirix.moa.core.domain.permission.PermissionRepository
import com.dravirix.moa.core.domain.secureexchange.SecureExchangeRepository
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.network.core.http.createKtorApi
import kotlin.time.Clock
import org.koin.dsl.module

private val logger = Logger.withTag("coreSDK.Koin")

val commonCoreModule = module {
    // A new client is built on each get. With no parameter, or one that is not a String, elementAt
    // throws and runCatching turns that into null, so the tag falls back to an empty string;
    // get<KtorApi> { parametersOf("Sync") } logs under "Sync".
    factory<KtorApi> { params ->
        // The first parameter, if present, is used as the logger tag
        val tag = runCatching { params.elementAt<String>(0, String::class) }.getOrNull() ?: ""
        createKtorApi(
            networkConfigProvider = get<NetworkConfigProvider>(),
            networkRepository = get<NetworkRepository>(),
            logger = Logger.withTag(tag)
        )
    }

    // One instance is kept, and the choice between the in-memory store and the DataStore-backed
    // store is made only at first resolution.
    single<CoreKeyValueStore> {
        if (KoinCoreDataModulesSettings.isTestMode) {
            TestInMemoryCoreKeyValueStoreImpl()
        } else {
            CoreKeyValueStoreImpl(getDataStore(producePath = KoinCommonCoreModuleClosure1x2x1))
        }
    }

    // getDataStore hands back the one DataStore it has cached, so this store shares CoreKeyValueStore's
    // file; their keys differ.
    single<KeyValueStore> {
        if (KoinCoreDataModulesSettings.isTestMode) {
            TestInMemoryKeyValueStoreImpl()
        } else {
            DataStoreKeyValueStoreImpl(getDataStore(producePath = KoinCommonCoreModuleClosure1x3x1))
        }
    }

}

val repositoryCoreModule = module {
    factory<PermissionRepository> {
        PermissionRepositoryImpl(
            coreKeyValueStore = get<CoreKeyValueStore>(),
        )
    }

    // Each consumer gets its own NetworkRepositoryImpl, but all share the single
    // SDKConfigRepository and ConnectivityMonitor. This fails to resolve unless
    // otherComponentsModule is loaded too.
    factory<NetworkRepository> {
        NetworkRepositoryImpl(
            sdkConfigRepository = get<SDKConfigRepository>(),
            connectivityMonitor = get<ConnectivityMonitor>(),
        )
    }

    factory<NetworkConfigProvider> {
        NetworkConfigProviderImpl(
            sdkConfigRepository = get<SDKConfigRepository>(),
        )
    }
    // Kept as a single so every factory here that reads SDK config sees one shared instance. It
    // resolves UserAgentProvider when first created.
    single<SDKConfigRepository> {
        SDKConfigRepositoryImpl(get<UserAgentProvider>())
    }
    // Builds its HTTP client with createKtorApi directly instead of through the KtorApi factory,
    // so no parameters apply and each RemoteConfigApi gets its own client.
    factory<RemoteConfigApi> {
        RemoteConfigApiImpl(
            ktorApi = createKtorApi(
                networkConfigProvider = get<NetworkConfigProvider>(),
                networkRepository = get<NetworkRepository>(),
                logger = Logger.withTag(RemoteConfigApiImpl::class.simpleName ?: "")
            ),
            sdkConfigRepository = get<SDKConfigRepository>()
        )
    }
    // Also builds a client per instance. It takes the single CoreDBRepository, which creates
    // AppDatabase on first use.
    factory<SecureExchangeAPI> {
        SecureExchangeAPIImpl(
            ktorApi = createKtorApi(
                networkConfigProvider = get<NetworkConfigProvider>(),
                networkRepository = get<NetworkRepository>(),
                logger = Logger.withTag(RemoteConfigApiImpl::class.simpleName ?: "")
            ),
            coreDBSource = get<CoreDBRepository>()
        )
    }

    factory<SecureExchangeRepository> {
        SecureExchangeRepositoryImpl(
            secureExchangeAPI = get<SecureExchangeAPI>()
        )
    }

    // Resolving this walks a long chain: RemoteConfigRepository needs RemoteConfigApi, which needs
    // NetworkRepository and so ConnectivityMonitor. A missing definition anywhere along it fails
    // this get.
    factory<DeviceDataRepository> {
        DeviceDataRepositoryImpl(
            localDBSource = get<CoreDBRepository>(),
            remoteConfigRepository = get<RemoteConfigRepository>(),
            sdkConfigRepository = get<SDKConfigRepository>(),
            eventNotifier = get<EventNotifier>()
        )
    }

    factory<RemoteConfigRepository> {
        RemoteConfigRepositoryImpl(
            remoteConfigApi = get<RemoteConfigApi>(),
            localDBSource = get<CoreDBRepository>()
        )
    }
    // Clock.System is an object, so this factory returns the same instance every time.
    factory<Clock> {
        Clock.System
    }
    // A single, so all repositories read and write through one AppDatabase.
    single<CoreDBRepository> {
        CoreDBRepositoryImpl(
            appDatabase = get<AppDatabase>(),
            sdkConfigRepository = get<SDKConfigRepository>(),
            clock = get<Clock>()
        )
    }

    // createDriver runs only once, at first resolution. The chosen driver factory is not kept
    // afterwards.
    single<AppDatabase> {
        val driverFactory: DriverFactory = if (KoinCoreDataModulesSettings.isTestMode) {
            TestDriverFactoryImpl()
        } else {
            DriverFactoryImpl()
        }
        AppDatabase(driverFactory.createDriver())
    }

    single<EventNotifier> {
        CoreEventNotifierImpl()
    }

    single<AppVersionInfoProvider> {
        AppVersionInfoProviderImpl()
    }

    // The user agent is resolved once; in test mode DravirixUserAgent and its
    // AppVersionInfoProvider dependency are bypassed.
    single<UserAgentProvider> {
        if (KoinCoreDataModulesSettings.isTestMode) {
            KoinRepositoryCoreModuleClosure1x15x1()
        } else DravirixUserAgent(
            infoProvider = get()
        )
    }
    // One ExperimentRepositoryImpl lives as long as the Koin container.
    single<ExperimentRepository> {
        ExperimentRepositoryImpl(
            sdkConfigRepository = get<SDKConfigRepository>(),
        )
    }

}

val otherComponentsModule = module {
    // With createdAtStart, Koin builds this monitor, and through it EventNotifier and
    // ConnectivityProvider, when the container starts rather than at first get. Test mode must
    // therefore be set before startup.
    single<ConnectivityMonitor>(
        createdAtStart = true
    ) {
        ConnectivityMonitorImpl(
            eventNotifier = get<EventNotifier>(),
            connectivityProvider = get<ConnectivityProvider>(),
        )
    }

    // Created no later than the eager ConnectivityMonitor, so the test-or-real choice is fixed at
    // container start.
    single<ConnectivityProvider> {
        if (KoinCoreDataModulesSettings.isTestMode) KoinOtherComponentsModuleClosure1x2x1() else ConnectivityProviderImpl()
    }
}
