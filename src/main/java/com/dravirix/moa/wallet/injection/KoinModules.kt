/*
 * Binds each wallet service interface to its implementation, for lookup through the isolated
 * wallet Koin container. A definition's lambda runs when its type is requested, and it builds the
 * implementation from repositories returned by WalletSDKDataFactory and CoreSDKDataFactory. A few
 * lambdas also call get() to pull one more dependency from this same container. Every service is a
 * factory, so each request builds a new instance, except SunsetService, which is a single.
 */
package com.dravirix.moa.wallet.injection

import com.dravirix.moa.core.data.common.injection.CoreSDKDataFactory
import com.dravirix.moa.wallet.api.cancellation.CancellationService
import com.dravirix.moa.wallet.api.debug.DebugService
import com.dravirix.moa.wallet.api.fansale.FanSaleService
import com.dravirix.moa.wallet.api.liveevent.LiveEventLoadService
import com.dravirix.moa.wallet.api.liveevent.LiveEventService
import com.dravirix.moa.wallet.api.liveevent.OnlineCatalogDataService
import com.dravirix.moa.wallet.api.messagehub.MessageHubService
import com.dravirix.moa.wallet.api.order.OrderService
import com.dravirix.moa.wallet.api.overlay.OverlayService
import com.dravirix.moa.wallet.api.pass.PassService
import com.dravirix.moa.wallet.api.pass.TANService
import com.dravirix.moa.wallet.api.registration.RegistrationService
import com.dravirix.moa.wallet.api.sunset.SunsetService
import com.dravirix.moa.wallet.api.ticket.TicketService
import com.dravirix.moa.wallet.api.ticket.info.TicketInfoService
import com.dravirix.moa.wallet.data.public_.WalletSDKDataFactory
import com.dravirix.moa.wallet.domain.cancellation.CancellationServiceImpl
import com.dravirix.moa.wallet.domain.debug.DebugServiceImpl
import com.dravirix.moa.wallet.domain.fansale.FanSaleServiceImpl
import com.dravirix.moa.wallet.domain.liveevent.LiveEventLoadServiceImpl
import com.dravirix.moa.wallet.domain.liveevent.LiveEventServiceImpl
import com.dravirix.moa.wallet.domain.liveevent.OnlineCatalogDataServiceImpl
import com.dravirix.moa.wallet.domain.messagehub.MessageHubServiceImpl
import com.dravirix.moa.wallet.domain.order.OrderServiceImpl
import com.dravirix.moa.wallet.domain.overlay.OverlayServiceImpl
import com.dravirix.moa.wallet.domain.pass.PassServiceImpl
import com.dravirix.moa.wallet.domain.pass.TANServiceImpl
import com.dravirix.moa.wallet.domain.registration.WalletRegistrationServiceImpl
import com.dravirix.moa.wallet.domain.sunset.SunsetServiceImpl
import com.dravirix.moa.wallet.domain.ticket.TicketServiceImpl
import com.dravirix.moa.wallet.domain.ticket.info.TicketInfoServiceImpl
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module

/**
 * Definitions are resolved lazily, so a wrong or missing binding shows up only when that service
 * is first requested, not when the module is loaded.
 */
val serviceWalletModule = module {
    factory<OverlayService> { OverlayServiceImpl(WalletSDKDataFactory.overlayRepository()) }
    // The trailing get() takes its type from the constructor parameter. That type must be defined
    // in this module, or resolution throws at runtime, because the isolated container loads no
    // other module.
    factory<TicketInfoService> { TicketInfoServiceImpl(WalletSDKDataFactory.liveEventRepository(), CoreSDKDataFactory.sdkConfigRepository(), get()) }
    factory<CancellationService> { CancellationServiceImpl(WalletSDKDataFactory.liveEventRepository(), CoreSDKDataFactory.remoteConfigRepository(), CoreSDKDataFactory.sdkConfigRepository()) }
    factory<OrderService> { OrderServiceImpl(WalletSDKDataFactory.orderRepository()) }
    factory<TicketService> { TicketServiceImpl(WalletSDKDataFactory.ticketRepository(), WalletSDKDataFactory.orderRepository(), CoreSDKDataFactory.remoteConfigRepository(), WalletSDKDataFactory.syncUpdateRepository(), CoreSDKDataFactory.sdkConfigRepository()) }
    // As with TicketInfoService, get() resolves the last constructor argument from this container.
    factory<PassService> { PassServiceImpl(WalletSDKDataFactory.syncUpdateRepository(), WalletSDKDataFactory.liveEventRepository(), CoreSDKDataFactory.sdkConfigRepository(), get()) }
    factory<RegistrationService> { WalletRegistrationServiceImpl(WalletSDKDataFactory.registrationRepository(), get()) }
    // Unlike the other entries, this passes the .value of the factory result rather than the
    // result itself, and reads it each time the service is created.
    factory<MessageHubService> { MessageHubServiceImpl(WalletSDKDataFactory.messageHubRepository().value) }
    factory<DebugService> { DebugServiceImpl(WalletSDKDataFactory.debugRepository()) }
    // Clock.System and Dispatchers.Default are passed directly rather than through get(), so
    // replacing the Clock definition below does not change what this service receives.
    factory<LiveEventService> { LiveEventServiceImpl(WalletSDKDataFactory.liveEventRepository(), CoreSDKDataFactory.remoteConfigRepository(), Clock.System, Dispatchers.Default) }
    factory<LiveEventLoadService> { LiveEventLoadServiceImpl(WalletSDKDataFactory.liveEventLoadRepository()) }
    factory<OnlineCatalogDataService> { OnlineCatalogDataServiceImpl(WalletSDKDataFactory.onlineEventDataRepository()) }
    factory<FanSaleService> { FanSaleServiceImpl(WalletSDKDataFactory.ticketRepository(), WalletSDKDataFactory.orderRepository(), CoreSDKDataFactory.remoteConfigRepository(), CoreSDKDataFactory.sdkConfigRepository(), WalletSDKDataFactory.fansaleRepository()) }
    factory<TANService> { TANServiceImpl(WalletSDKDataFactory.tanRepository()) }
    // Makes Clock resolvable through get() for constructors that ask for it; LiveEventService and
    // SunsetService bypass it.
    factory<Clock> { Clock.System }
    // This is the only single here: one SunsetServiceImpl is created on first request and then
    // shared by every caller of this Koin application.
    single<SunsetService> { SunsetServiceImpl(WalletSDKDataFactory.sunsetRepository(), Clock.System) }
}
