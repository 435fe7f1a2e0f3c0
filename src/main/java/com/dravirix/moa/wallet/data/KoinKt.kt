/*
 * Declares the wallet SDK's Koin dependency graph as two modules. commonWalletModule binds the
 * HTTP API clients, the local wallet database repository, a Clock, date formatters, sunset storage
 * and an eagerly started event handler, and repositoryWalletModule binds the domain repositories
 * built on them. Each definition takes some collaborators from Koin with get() and others straight
 * from CoreSDKDataFactory accessors. The modules resolve bindings across each other, so both must
 * be loaded into the same Koin application. single bindings keep one shared instance, while
 * factory bindings build a fresh object, and for API clients a fresh KtorApi, on every resolution.
 */
package com.dravirix.moa.wallet.data

import co.touchlab.kermit.Logger
import com.event.moa.whitelabel.domain.util.CustomDateFormatterImpl
import com.event.moa.whitelabel.domain.util.MessageHubDetailDateFormatterImpl
import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.core.data.trigger.EventHandler
import com.dravirix.moa.network.core.http.KtorApi
import com.dravirix.moa.network.core.http.createKtorApi
import com.dravirix.moa.wallet.data.common.network.CRMRemoteApi
import com.dravirix.moa.wallet.data.common.network.CRMRemoteApiInterface
import com.dravirix.moa.wallet.data.common.network.ECSRemoteApi
import com.dravirix.moa.wallet.data.common.network.ECSRemoteApiImpl
import com.dravirix.moa.wallet.data.common.network.MHSRemoteApi
import com.dravirix.moa.wallet.data.common.network.MHSRemoteApiInterface
import com.dravirix.moa.wallet.data.common.network.MyCartRepersonalizationAPI
import com.dravirix.moa.wallet.data.common.network.MyCartRepersonalizationAPIImpl
import com.dravirix.moa.wallet.data.common.network.NCRSRemoteApi
import com.dravirix.moa.wallet.data.common.network.NCRSRemoteApiInterface
import com.dravirix.moa.wallet.data.common.network.OTSRemoteApi
import com.dravirix.moa.wallet.data.common.network.OTSRemoteApiImpl
import com.dravirix.moa.wallet.data.common.network.PSRemoteApi
import com.dravirix.moa.wallet.data.common.network.PSRemoteApiImpl
import com.dravirix.moa.wallet.data.common.network.RepersonalizationConfigurationAPI
import com.dravirix.moa.wallet.data.common.network.RepersonalizationConfigurationAPIImpl
import com.dravirix.moa.wallet.data.common.network.ResaleOfferAPI
import com.dravirix.moa.wallet.data.common.network.ResaleOfferAPIImpl
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepository
import com.dravirix.moa.wallet.data.common.persistence.db.local.WalletDBRepositoryImpl
import com.dravirix.moa.wallet.data.debug.DebugRepositoryImpl
import com.dravirix.moa.wallet.data.fansale.FanSaleRepositoryImpl
import com.dravirix.moa.wallet.data.liveevent.LiveEventLoadRepositoryImpl
import com.dravirix.moa.wallet.data.liveevent.LiveEventRepositoryImpl
import com.dravirix.moa.wallet.data.liveevent.OnlineCatalogDataRepositoryImpl
import com.dravirix.moa.wallet.data.messagehub.MessageHubRepositoryImpl
import com.dravirix.moa.wallet.data.order.OrderRepositoryImpl
import com.dravirix.moa.wallet.data.overlay.OverlayRepositoryImpl
import com.dravirix.moa.wallet.data.pass.TANRepositoryImpl
import com.dravirix.moa.wallet.data.public_.WalletSDKDataFactory
import com.dravirix.moa.wallet.data.registration.WalletRegistrationRepositoryImpl
import com.dravirix.moa.wallet.data.sunset.KeyValueSunsetPersistence
import com.dravirix.moa.wallet.data.sunset.SunsetPersistence
import com.dravirix.moa.wallet.data.sunset.SunsetRepositoryImpl
import com.dravirix.moa.wallet.data.syncupdate.BackgroundUpdateRepositoryImpl
import com.dravirix.moa.wallet.data.syncupdate.RemoteUpdateRepositoryImpl
import com.dravirix.moa.wallet.data.syncupdate.SyncUpdateRepositoryImpl
import com.dravirix.moa.wallet.data.ticket.TicketRepositoryImpl
import com.dravirix.moa.wallet.data.trigger.WalletEventHandlerImpl
import com.dravirix.moa.wallet.domain.debug.DebugRepository
import com.dravirix.moa.wallet.domain.fansale.FanSaleRepository
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadRepository
import com.dravirix.moa.wallet.domain.liveevent.LiveEventRepository
import com.dravirix.moa.wallet.domain.liveevent.OnlineCatalogDataRepository
import com.dravirix.moa.wallet.domain.messagehub.MessageHubRepository
import com.dravirix.moa.wallet.domain.order.OrderRepository
import com.dravirix.moa.wallet.domain.overlay.OverlayRepository
import com.dravirix.moa.wallet.domain.pass.TANRepository
import com.dravirix.moa.wallet.domain.registration.WalletRegistrationRepository
import com.dravirix.moa.wallet.domain.sunset.SunsetRepository
import com.dravirix.moa.wallet.domain.syncupdate.BackgroundUpdateRepository
import com.dravirix.moa.wallet.domain.syncupdate.RemoteUpdateRepository
import com.dravirix.moa.wallet.domain.syncupdate.SyncUpdateRepository
import com.dravirix.moa.wallet.domain.ticket.TicketRepository
import com.dravirix.moa.whitelabel.api.util.CustomDateFormatter
import com.dravirix.moa.whitelabel.api.util.MessageHubDetailDateFormatter
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

/**
 * One tagged logger for this file; the module-build trace below is its only use here.
 */
private val logger = Logger.withTag("sharedWalletSDK.Koin")

val commonWalletModule = module {
    // The module builder runs this lambda once, when commonWalletModule is first initialized, so
    // this logs when the module is built, not each time a binding is resolved.
    logger.i { "--> commonModule" }
    // factory: each injection of PSRemoteApi gets a new client with its own KtorApi from
    // provideKtorApi, and the other remote API bindings follow the same pattern. The tag lambda
    // falls back when the class has no simple name.
    factory<PSRemoteApi> {
        PSRemoteApiImpl(
            ktorApi = provideKtorApi { Logger.withTag(PSRemoteApiImpl::class.simpleName ?: "") },
            coreDBSource = CoreSDKDataFactory.coreDBSource()
        )
    }
    
    // single: the one WalletDBRepository instance is shared by every repository that injects it,
    // so any state it holds is seen by all of them. Its clock comes from the Clock binding further
    // down, which Koin resolves when this instance is first created, so declaration order inside
    // the module does not matter.
    single<WalletDBRepository> {
        WalletDBRepositoryImpl(
            appDatabase = CoreSDKDataFactory.appDatabase(),
            clock = get(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
            keyValueStore = CoreSDKDataFactory.coreKeyValueStore()
        )
    }
    
    factory<ECSRemoteApi> {
        ECSRemoteApiImpl(
            ktorApi = provideKtorApi { Logger.withTag(ECSRemoteApiImpl::class.simpleName ?: "") },
            coreDBSource = CoreSDKDataFactory.coreDBSource()
        )
    }
    
    factory<OTSRemoteApi> {
        OTSRemoteApiImpl(
            ktorApi = provideKtorApi { Logger.withTag(OTSRemoteApiImpl::class.simpleName ?: "") },
            coreDBSource = CoreSDKDataFactory.coreDBSource()
        )
    }
    
    // The NCRS, MHS and CRM clients take the SDK config repository instead of coreDBSource;
    // otherwise their wiring matches the PS client.
    factory<NCRSRemoteApiInterface> {
        NCRSRemoteApi(
            ktorApi = provideKtorApi { Logger.withTag(NCRSRemoteApi::class.simpleName ?: "") },
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository()
        )
    }
    
    factory<MHSRemoteApiInterface> {
        MHSRemoteApi(
            ktorApi = provideKtorApi { Logger.withTag(MHSRemoteApi::class.simpleName ?: "") },
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository()
        )
    }
    
    factory<CRMRemoteApiInterface> {
        CRMRemoteApi(
            ktorApi = provideKtorApi { Logger.withTag(CRMRemoteApi::class.simpleName ?: "") },
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository()
        )
    }
    
    // factory: callers get a new RemoteUpdateRepository each time, but singletons that inject it,
    // such as the event handler, keep the one instance they received for their whole lifetime.
    factory<RemoteUpdateRepository> {
        RemoteUpdateRepositoryImpl(
            walletDBRepository = get(),
            mhsRemoteApi = get(),
            psRemoteApi = get(),
            otsRemoteApiImpl = get(),
            ecsRemoteApiImpl = get(),
            networkConfigProvider = CoreSDKDataFactory.sdkConfigRepository()
        )
    }
    // single: one sync repository is shared app-wide. localDBSource, passRemoteApi and
    // orderRemoteApi are resolved by parameter type from whatever the Koin application holds, and
    // creation throws if any binding is missing.
    single<SyncUpdateRepository> {
        SyncUpdateRepositoryImpl(
            localDBSource = get(),
            remoteUpdateRepository = get(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
            passRemoteApi = get(),
            orderRemoteApi = get()
        )
    }
    
    // factory: a new registration repository per injection. registrationApi is looked up by type
    // in the Koin graph, and clock comes from the Clock binding below.
    factory<WalletRegistrationRepository> {
        WalletRegistrationRepositoryImpl(
            walletDBRepository = get(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
            registrationApi = get(),
            permissionRepository = CoreSDKDataFactory.permissionRepository(),
            clock = get()
        )
    }
    
    factory<OverlayRepository> {
        OverlayRepositoryImpl(
            coreDBSource = CoreSDKDataFactory.coreDBSource(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
            crmRemoteApi = get(),
            clock = get()
        )
    }
    
    // Clock.System is an object, so every resolution of this factory yields the same system clock;
    // the repositories that take a clock all read time through this one binding.
    factory<Clock> {
        Clock.System
    }

    // createdAtStart = true makes Koin build this handler during startup instead of on first use.
    // That also eagerly builds what it injects, including the BackgroundUpdateRepository singleton
    // from repositoryWalletModule. If that module is not loaded by then, startup fails on the
    // missing binding.
    single<EventHandler>(createdAtStart = true) {
        WalletEventHandlerImpl(
            basicEventHandler = CoreSDKDataFactory.eventNotifier(),
            remoteUpdateRepository = get(),
            walletRegistrationRepository = get(),
            backgroundUpdateRepository = get(),
            localDBSource = get(),
            coreDBSource = CoreSDKDataFactory.coreDBSource(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository()
        )
    }
    
    // factory: a new repersonalization client per injection; unlike the PS client, it needs both
    // coreDBSource and the SDK config repository.
    factory<MyCartRepersonalizationAPI> {
        MyCartRepersonalizationAPIImpl(
            ktorApi = provideKtorApi { Logger.withTag(MyCartRepersonalizationAPIImpl::class.simpleName ?: "") },
            coreDBSource = CoreSDKDataFactory.coreDBSource(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository()
        )
    }

    // The resale client reads only the SDK config repository and gets no coreDBSource.
    factory<ResaleOfferAPI> {
        ResaleOfferAPIImpl(
            ktorApi = provideKtorApi { Logger.withTag(ResaleOfferAPIImpl::class.simpleName ?: "") },
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository()
        )
    }

    factory<RepersonalizationConfigurationAPI> {
        RepersonalizationConfigurationAPIImpl(
            ktorApi = provideKtorApi { Logger.withTag(RepersonalizationConfigurationAPIImpl::class.simpleName ?: "") },
            coreDBSource = CoreSDKDataFactory.coreDBSource()
        )
    }

    // Custom Date Formatter
    single<CustomDateFormatter> { CustomDateFormatterImpl() }

    // Message Hub Date Formatter
    factory<MessageHubDetailDateFormatter> { MessageHubDetailDateFormatterImpl() }

    //SUNSET
    single<SunsetRepository> {
        // single: one sunset repository is shared by TicketRepository and
        // BackgroundUpdateRepository, and it keeps the one SunsetPersistence instance it was
        // created with.
        SunsetRepositoryImpl(
            persistence = get(),
            clock = get()
        )
    }

    // factory: each resolution wraps CoreSDKDataFactory.keyValueStore(), which is a different
    // accessor from the coreKeyValueStore() used by WalletDBRepository.
    factory<SunsetPersistence> {
        KeyValueSunsetPersistence(
            keyValueStore = CoreSDKDataFactory.keyValueStore()
        )
    }
}

/**
 * Domain repositories that resolve WalletDBRepository, SunsetRepository, Clock and the API clients
 * from commonWalletModule, so this module cannot be resolved on its own.
 */
val repositoryWalletModule = module {
    factory<OrderRepository> {
        OrderRepositoryImpl(
            walletDBRepository = get(),
        )
    }

    // The explicit type arguments name the exact binding that get looks up; the resolved object
    // must still fit the constructor parameter it is passed to.
    factory<TicketRepository> {
        TicketRepositoryImpl(
            walletDbRepository = get(),
            myCartRepersonalizationAPI = get<MyCartRepersonalizationAPI>(),
            repersonalizationConfigAPI = get<RepersonalizationConfigurationAPI>(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
            sunsetRepository = get<SunsetRepository>(),
            clock = get<Clock>()
        )
    }
    
    // Both collaborators are resolved by constructor parameter type, so building this repository
    // throws if no binding of either type is in the graph.
    factory<DebugRepository> {
        DebugRepositoryImpl(
            localDBSource = get(),
            syncUpdateRepository = get(),
        )
    }

    // messageHubApi and customDateFormatter are resolved by parameter type. If
    // customDateFormatter's type is CustomDateFormatter, every MessageHubRepository shares the
    // single formatter above.
    factory<MessageHubRepository> {
        MessageHubRepositoryImpl(
            messageHubApi = get(),
            walletDbRepository = get(),
            customDateFormatter = get()
        )
    }

    // Dispatchers.IO is passed in directly rather than injected, so the repository always receives
    // the IO dispatcher, and changing it means editing this line.
    factory<LiveEventRepository> {
        LiveEventRepositoryImpl(
            walletDbRepository = get<WalletDBRepository>(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
            clock = get<Clock>(),
            dispatcher = Dispatchers.IO
        )
    }

    // factory: a new loader per injection, with both collaborators resolved by parameter type.
    factory<LiveEventLoadRepository> {
        LiveEventLoadRepositoryImpl(
            walletDbRepository = get(),
            syncUpdateRepository = get()
        )
    }

    // single: one background updater for the app. Because the eagerly created event handler
    // injects it, this instance is built at startup rather than on first use, and its
    // SunsetRepository is the shared singleton from commonWalletModule.
    single<BackgroundUpdateRepository> {
        BackgroundUpdateRepositoryImpl(
            syncUpdateRepository = get(),
            localDBRepository = get(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
            sunsetRepository = get<SunsetRepository>(),
            clock = get()
        )
    }

    factory<OnlineCatalogDataRepository> {
        OnlineCatalogDataRepositoryImpl(
            eventContentApi = get()
        )
    }

    // factory: a new TAN repository per injection, with all three collaborators resolved from Koin
    // by parameter type.
    factory<TANRepository> {
        TANRepositoryImpl(
            localDBSource = get(),
            passRemoteApi = get(),
            backgroundUpdateRepository = get(),
        )
    }

    // The sync repository comes from WalletSDKDataFactory.syncUpdateRepository() instead of get(),
    // and the config and exchange collaborators come from CoreSDKDataFactory. Only resaleOfferAPI
    // is resolved through Koin, so each FanSaleRepository gets a new resale client.
    factory<FanSaleRepository> {
        FanSaleRepositoryImpl(
            syncUpdateRepositoryImpl = WalletSDKDataFactory.syncUpdateRepository(),
            resaleOfferAPI = get<ResaleOfferAPI>(),
            remoteConfigRepository = CoreSDKDataFactory.remoteConfigRepository(),
            sdkConfigRepository = CoreSDKDataFactory.sdkConfigRepository(),
            secureExchangeRepository = CoreSDKDataFactory.secureExchangeRepository()
        )
    }
}

/**
 * Builds a new KtorApi on every call from the core SDK's network config provider and network
 * repository. The logger lambda is invoked once here, so each client gets a logger tagged with its
 * own class name. Since every API factory above calls this, each injected client has its own
 * KtorApi instance.
 */
private fun provideKtorApi(loggerProvider: () -> Logger): KtorApi {
    return createKtorApi(
        networkConfigProvider = CoreSDKDataFactory.networkConfigProvider(),
        networkRepository = CoreSDKDataFactory.networkRepository(),
        logger = loggerProvider()
    )
}
