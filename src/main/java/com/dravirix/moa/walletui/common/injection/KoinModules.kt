/*
 * Builds the Koin dependency graph for the wallet UI library as five modules, which
 * provideWalletUiLibraryModules returns together. Services come from two places: Koin lookups
 * through get(), and direct calls to the CoreSDK, WalletSDKFactory and AddonSDK accessors, which
 * run each time the enclosing definition runs and so sit outside Koin. Use cases and mappers are
 * factories, so each lookup builds a new object. The navigation bus, the deep-link and push
 * processors, the TAN trigger, image preloading, display brightness and the default dispatcher are
 * singles shared across the app. View models read their navigation arguments from the
 * SavedStateHandle that Koin supplies for the requesting screen.
 */
package com.dravirix.moa.walletui.common.injection

import androidx.lifecycle.SavedStateHandle
import com.dravirix.moa.addon.AddonSDK
import com.dravirix.moa.addon.api.util.CustomEventDateFormatter
import com.dravirix.moa.android.core.connect.formatting.currency.AndroidCurrencyFormatter
import com.dravirix.moa.android.core.connect.locale.LocaleProvider
import com.dravirix.moa.core.CoreSDK
import com.dravirix.moa.core.api.network.NetworkService
import com.dravirix.moa.wallet.WalletSDKFactory
import com.dravirix.moa.walletui.common.delegate.ImagePreload
import com.dravirix.moa.walletui.data.DeepLinkProcessingService
import com.dravirix.moa.walletui.data.PushDataProcessingService
import com.dravirix.moa.walletui.domain.services.TanTriggerService
import com.dravirix.moa.walletui.domain.usecases.account.GetAccountAdminURLUseCase
import com.dravirix.moa.walletui.domain.usecases.auth.WatchLoginStateUseCase
import com.dravirix.moa.walletui.domain.usecases.crm.LoadOverlayDataUseCase
import com.dravirix.moa.walletui.domain.usecases.crm.RequestCRMDataUseCase
import com.dravirix.moa.walletui.domain.usecases.customerinfo.WatchCustomerInfoUseCase
import com.dravirix.moa.walletui.domain.usecases.deeplink.ProcessWalletDeepLinkUseCase
import com.dravirix.moa.walletui.domain.usecases.error.EmitNoBrowserErrorUseCase
import com.dravirix.moa.walletui.domain.usecases.fansale.GetFanSaleInfoUrlUseCase
import com.dravirix.moa.walletui.domain.usecases.fansale.PrepareFanSaleLinkUseCase
import com.dravirix.moa.walletui.domain.usecases.fansale.PrepareOfferCreationUseCase
import com.dravirix.moa.walletui.domain.usecases.messagehub.ReloadMessageHubMessagesUseCase
import com.dravirix.moa.walletui.domain.usecases.messagehub.WatchMessagePreviewsForEventUseCase
import com.dravirix.moa.walletui.domain.usecases.messagehub.WatchMessagesUseCase
import com.dravirix.moa.walletui.domain.usecases.networkservice.ConnectionGuard
import com.dravirix.moa.walletui.domain.usecases.personalization.PersonalizationFormFieldController
import com.dravirix.moa.walletui.domain.usecases.personalization.ValidatePersonalizationInputFieldUseCase
import com.dravirix.moa.walletui.domain.usecases.souvenirticket.GetSouvenirTicketUrlUseCase
import com.dravirix.moa.walletui.domain.usecases.ticket.GetTicketShareDataUseCase
import com.dravirix.moa.walletui.domain.usecases.ticketcancellation.PrepareCancelTicketUseCase
import com.dravirix.moa.walletui.domain.usecases.trackingconsent.HasRequestedTrackingConsentUseCase
import com.dravirix.moa.walletui.domain.usecases.trackingconsent.SetTrackingConsentRequestedUseCase
import com.dravirix.moa.walletui.events.NavigationEventBus
import com.dravirix.moa.walletui.i18n.WalletTextRes
import com.dravirix.moa.walletui.ui.common.displaybrightness.DisplayBrightnessController
import com.dravirix.moa.walletui.ui.common.i18n.TextResourceMapper
import com.dravirix.moa.walletui.ui.navigation.WalletDeepLinkProcessor
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenNavArgs
import com.dravirix.moa.walletui.ui.screens.eventdetail.EventDetailScreenViewModel
import com.dravirix.moa.walletui.ui.screens.eventdetail.venueinfo.VenueInfoViewModel
import com.dravirix.moa.walletui.ui.screens.overlay.OverlayViewModel
import com.dravirix.moa.walletui.ui.screens.overview.OverviewScreenViewModel
import com.dravirix.moa.walletui.ui.screens.overview.menu.MenuScreenViewModel
import com.dravirix.moa.walletui.ui.screens.p24only.messagehub.dialog.MessageHubInfoDialogScreenViewModel
import com.dravirix.moa.walletui.ui.screens.p24only.souvenirticket.SouvenirTicketViewModel
import com.dravirix.moa.walletui.ui.screens.startup.fakesplash.FakeSplashScreenViewModel
import com.dravirix.moa.walletui.ui.screens.startup.trackingconsent.TrackingConsentScreenViewModel
import com.dravirix.moa.walletui.ui.screens.tan.TanValidationScreenViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.ActionAllowedUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelforward.CancelForwardViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.cancelticket.CancelTicketViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleNavArgs
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.FanSaleViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.fansale.summary.FanSaleSummaryViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.ForwardTicketViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.HandleTransferStartUseCase
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.TransferStartInfoTextMapper
import com.dravirix.moa.walletui.ui.screens.ticket.actions.forward.TransferStartTicketOptionMapper
import com.dravirix.moa.walletui.ui.screens.ticket.actions.handback.HandBackTicketViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketpersonalization.TicketPersonalizationViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.actions.personalization.ticketselection.TicketPersonalizationTicketSelectionViewModel
import com.dravirix.moa.walletui.ui.screens.ticket.tabs.TicketTabScreenViewModel
import com.dravirix.moa.walletui.ui.screens.ticketreceive.TicketReceiveScreenViewModel
import com.dravirix.moa.walletui.ui.screens.webview.model.BasketWebViewScreenViewModel
import com.dravirix.moa.walletui.ui.screens.webview.model.WebViewScreenViewModel
import com.ramcosta.composedestinations.generated.navArgs
import com.ramcosta.composedestinations.generated.destinations.RootEventDetailScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootHandBackTicketScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootMessageHubInfoDialogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketPersonalizationScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketReceiveScreenDestination
import com.ramcosta.composedestinations.generated.destinations.RootTicketTabScreenDestination
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Holds only the network service. As a Koin single it is taken from CoreSDK once, on the first
 * get<NetworkService>(), and that same object goes to every later request.
 */
val coreModule =
    module {
        // The explicit <NetworkService> type argument registers the definition under that type, so
        // consumers must ask for NetworkService and not for whatever concrete type CoreSDK
        // returns.
        single<NetworkService> { CoreSDK.networkService() }
    }

/**
 * Registers the personalization form controller as a factory, so TicketReceiveScreenViewModel and
 * TicketPersonalizationViewModel each get their own instance rather than sharing one.
 */
val controllerModule =
    module {
        // The validation use case is declared in walletUseCaseModule. It is looked up only when a
        // controller is built, so the order of the modules in the returned list does not matter
        // here.
        factory {
            PersonalizationFormFieldController(
                validatePersonalizationInputFieldUseCase = get(),
                textResourceMapper = get(),
                appCallbackService = get(),
            )
        }
    }

/**
 * Use cases and mappers, all registered as factories, so every get() builds a new object. SDK
 * services are fetched directly from WalletSDKFactory or CoreSDK inside each lambda, so they are
 * not Koin definitions and loading another module cannot replace them.
 */
val walletUseCaseModule =
    module {
        // The liveEventService accessor is also called for several other definitions. Whether
        // those calls return one shared service depends on WalletSDKFactory, not on Koin.
        factory {
            WatchMessagePreviewsForEventUseCase(
                liveEventService = WalletSDKFactory.liveEventService(),
                messageHubService = WalletSDKFactory.messageHubService(),
            )
        }
        // factoryOf fills every constructor parameter with get() by type, so each parameter type
        // of ProcessWalletDeepLinkUseCase must itself be resolvable, or creation throws when the
        // use case is first requested.
        factoryOf(::ProcessWalletDeepLinkUseCase)
        // Combines two sources: the singleton NavigationEventBus from appModule and the
        // LoadOverlayDataUseCase factory below. The bus instance is shared, while each
        // RequestCRMDataUseCase gets a fresh overlay loader.
        factory {
            RequestCRMDataUseCase(
                navigationEventBus = get(),
                loadOverlayDataUseCase = get(),
            )
        }
        factory {
            LoadOverlayDataUseCase(
                overlayService = WalletSDKFactory.overlayService(),
            )
        }
        factory {
            WatchCustomerInfoUseCase(
                userService = CoreSDK.userService(),
            )
        }
        factory {
            GetAccountAdminURLUseCase(
                configService = CoreSDK.configService(),
            )
        }
        factory {
            PrepareFanSaleLinkUseCase(
                walletUIConfigProvider = get(),
                fanSaleService = WalletSDKFactory.fanSaleService(),
                ticketService = WalletSDKFactory.ticketService(),
            )
        }
        // Both services are fetched from WalletSDKFactory at construction. CancelTicketViewModel
        // receives this use case and also calls the same two accessors itself.
        factory {
            PrepareCancelTicketUseCase(
                cancellationService = WalletSDKFactory.cancellationService(),
                ticketService = WalletSDKFactory.ticketService(),
            )
        }
        // This registration and the ones through ConnectionGuard resolve their parameters purely
        // by type, unlike the named-argument lambdas around them that mix get() with SDK accessor
        // calls.
        factoryOf(::ValidatePersonalizationInputFieldUseCase)
        factoryOf(::EmitNoBrowserErrorUseCase)
        factoryOf(::WatchLoginStateUseCase)
        factoryOf(::SetTrackingConsentRequestedUseCase)
        factoryOf(::HasRequestedTrackingConsentUseCase)
        // ConnectionGuard is also a factory, so the TicketReceive, EventDetail and TicketTab view
        // models each hold a separate guard.
        factoryOf(::ConnectionGuard)

        // Resolves the CustomEventDateFormatter factory from appModule, which reads its format
        // patterns through TextResourceMapper, so building this use case also builds a new
        // formatter.
        factory {
            GetTicketShareDataUseCase(
                textResourceMapper = get(),
                passService = WalletSDKFactory.passService(),
                localeProvider = get(),
                customEventDateFormatter = get(),
                liveEventService = WalletSDKFactory.liveEventService(),
            )
        }

        factory {
            ReloadMessageHubMessagesUseCase(
                messageHubService = WalletSDKFactory.messageHubService(),
                liveEventService = WalletSDKFactory.liveEventService(),
            )
        }

        factory {
            WatchMessagesUseCase(
                messageHubService = WalletSDKFactory.messageHubService(),
            )
        }

        factory {
            PrepareOfferCreationUseCase(
                fanSaleService = WalletSDKFactory.fanSaleService(),
            )
        }

        factory {
            GetSouvenirTicketUrlUseCase(
                configService = CoreSDK.configService(),
            )
        }

        factory {
            GetAccountAdminURLUseCase(
                configService = CoreSDK.configService(),
            )
        }

        // Mixes two SDK accessors with uiConfigProvider resolved from Koin.
        // TicketTabScreenViewModel receives it through getFanSaleInfoUrlUseCase = get().
        factory {
            GetFanSaleInfoUrlUseCase(
                configService = CoreSDK.configService(),
                fanSaleService = WalletSDKFactory.fanSaleService(),
                uiConfigProvider = get(),
            )
        }

        factory {
            ActionAllowedUseCase(
                ticketService = WalletSDKFactory.ticketService(),
            )
        }

        // Takes no constructor arguments, so every get() simply returns a new instance. The
        // EventDetail and TicketTab view models each receive their own.
        factory { HandleTransferStartUseCase() }

        // A new mapper is built on every get(), and its resource mapper and date formatter are
        // resolved at that moment.
        factory {
            TransferStartInfoTextMapper(
                resourceMapper = get(),
                dateFormatter = get(),
            )
        }

        factory {
            TransferStartTicketOptionMapper(
                infoTextMapper = get(),
            )
        }
    }

/**
 * App-wide wiring: the date formatter factory plus the singles that deep-link, push and TAN
 * handling share. The singles here are created on first request, except the dispatcher, which is
 * marked createdAtStart.
 */
val appModule =
    module {
        factory {
            // The mapper is fetched once and reused for all six patterns. Because this is a
            // factory, each get<CustomEventDateFormatter>() reads the patterns again, so every
            // formatter holds the texts the mapper returns at the moment it is built.
            val textResourceMapper = get<TextResourceMapper>()
            CustomEventDateFormatter(
                formatDateShort = textResourceMapper.mapToText(WalletTextRes.format_simple_date),
                formatDateLong = textResourceMapper.mapToText(WalletTextRes.format_date_long_with_dayname),
                formatDateTimeLong = textResourceMapper.mapToText(WalletTextRes.format_datetime_long_with_dayname),
                formatDateTimeShort = textResourceMapper.mapToText(WalletTextRes.format_datetime_short),
                formatTimeShort = textResourceMapper.mapToText(WalletTextRes.format_time_short),
                formatTimeLong = textResourceMapper.mapToText(WalletTextRes.format_time_with_qualifier),
                loggingService = get(),
            )
        }

        // DeepLinkProcessingService, PushDataProcessingService and WalletDeepLinkProcessor take
        // the same two arguments. The first two are singles and the processor is a factory, but
        // all three receive the one NavigationEventBus below.
        single {
            DeepLinkProcessingService(
                navigationEventBus = get(),
                processWalletDeepLinkUseCase = get(),
            )
        }

        // singleOf makes one bus for the whole Koin application. Every definition with
        // navigationEventBus = get() receives this same instance, so events emitted from any of
        // them reach all collectors of that bus.
        singleOf(::NavigationEventBus)

        // androidContext() reads the context given to Koin at start-up. If none was given, this
        // throws when ImagePreload is first requested.
        single {
            ImagePreload(
                context = androidContext(),
                imageLoader = get(),
            )
        }

        // Binds Dispatchers.Default as the only CoroutineDispatcher in the graph, so any
        // get<CoroutineDispatcher>() or factoryOf parameter of that type receives it.
        // createdAtStart makes Koin build it while the modules load rather than on first use.
        singleOf<CoroutineDispatcher>({ Dispatchers.Default }) { createdAtStart() }

        // One controller for the whole app. TicketTabScreenViewModel gets this same instance
        // through displayBrightnessController = get().
        singleOf(::DisplayBrightnessController)

        // A factory, unlike the two processing services around it. Each request builds a new
        // processor, but all of them share the bus single.
        factory {
            WalletDeepLinkProcessor(
                navigationEventBus = get(),
                processWalletDeepLinkUseCase = get(),
            )
        }

        single {
            PushDataProcessingService(
                navigationEventBus = get(),
                processWalletDeepLinkUseCase = get(),
            )
        }

        // A single, so every event detail screen that is opened receives the same
        // TanTriggerService object.
        single {
            TanTriggerService(
                tanService = WalletSDKFactory.tanService(),
                appCallbackService = get(),
            )
        }
    }

/**
 * Screen view models. Each viewModel definition is created and retained by the requesting
 * ViewModelStoreOwner, and get<SavedStateHandle>() yields that owner's saved state, from which
 * navigation arguments are decoded.
 */
val viewModelModule =
    module {
        // The first three arguments are positional, so their order must match OverlayViewModel's
        // constructor. Koin resolves each one by the parameter type at that position, and
        // androidContext() needs the context given at start-up.
        viewModel {
            OverlayViewModel(
                get(),
                get(),
                androidContext(),
                get(),
                trackingProvider = AddonSDK.trackingService(),
                navigationEventBus = get(),
            )
        }

        viewModel {
            // argsFrom decodes this destination's arguments from the saved state. The handle must
            // therefore belong to a back-stack entry that carries
            // RootMessageHubInfoDialogScreenDestination's arguments.
            val args = RootMessageHubInfoDialogScreenDestination.argsFrom(get<SavedStateHandle>())
            MessageHubInfoDialogScreenViewModel(
                navArgs = args,
                reloadMessageHubMessagesUseCase = get(),
                watchMessagesUseCase = get(),
                localeProvider = get(),
            )
        }

        viewModel {
            FakeSplashScreenViewModel(
                oAuthService = get(),
                hasRequestedTrackingConsentUseCase = get(),
                translatorService = AddonSDK.translationService(),
            )
        }

        // navArgs<FanSaleNavArgs>() decodes the arguments from the same handle that is also passed
        // as savedStateHandle. PrepareOfferCreationUseCase and CustomEventDateFormatter are new
        // instances for this view model because both are factories.
        viewModel {
            FanSaleViewModel(
                prepareFanSaleLinkUseCase = get(),
                trackingService = AddonSDK.trackingService(),
                navigationEventBus = get(),
                fanSaleService = WalletSDKFactory.fanSaleService(),
                ticketService = WalletSDKFactory.ticketService(),
                liveEventLoadService = WalletSDKFactory.liveEventLoadService(),
                navArgs = get<SavedStateHandle>().navArgs<FanSaleNavArgs>(),
                customEventDateFormatter = get<CustomEventDateFormatter>(),
                liveEventService = WalletSDKFactory.liveEventService(),
                localeProvider = get(),
                savedStateHandle = get(),
                androidCurrencyFormatter = get<AndroidCurrencyFormatter>(),
                textResourceMapper = get(),
                prepareOfferCreationUseCase = get<PrepareOfferCreationUseCase>(),
                appCallbackService = get(),
            )
        }

        // Resolves its own PrepareOfferCreationUseCase from the factory, so it shares no instance
        // with FanSaleViewModel.
        viewModel {
            FanSaleSummaryViewModel(
                fanSaleService = WalletSDKFactory.fanSaleService(),
                prepareOfferCreationUseCase = get<PrepareOfferCreationUseCase>(),
                customEventDateFormatter = get<CustomEventDateFormatter>(),
                localeProvider = get<LocaleProvider>(),
                savedStateHandle = get(),
            )
        }

        // Reads its arguments with the typed navArgs<CancelTicketNavArgs>() extension instead of a
        // destination's argsFrom. Both arguments draw on the same SavedStateHandle that is also
        // passed as savedStateHandle.
        viewModel {
            CancelTicketViewModel(
                prepareCancelTicketUseCase = get<PrepareCancelTicketUseCase>(),
                navigationEventBus = get(),
                cancellationService = WalletSDKFactory.cancellationService(),
                ticketService = WalletSDKFactory.ticketService(),
                liveEventService = WalletSDKFactory.liveEventService(),
                liveEventLoadService = WalletSDKFactory.liveEventLoadService(),
                localeProvider = get(),
                navArgs = get<SavedStateHandle>().navArgs<CancelTicketNavArgs>(),
                savedStateHandle = get(),
                appCallbackService = get(),
                textResourceMapper = get(),
            )
        }

        // Gets a new PersonalizationFormFieldController from controllerModule and its own
        // ConnectionGuard. configService comes directly from CoreSDK, not through Koin.
        viewModel {
            TicketReceiveScreenViewModel(
                onlineCatalogDataService = WalletSDKFactory.onlineCatalogDataService(),
                passService = WalletSDKFactory.passService(),
                personalizationFormFieldController = get(),
                loggingService = get(),
                navigationEventBus = get(),
                emitNoBrowserErrorUseCase = get(),
                trackingService = AddonSDK.trackingService(),
                watchLoginStateUseCase = get(),
                localeProvider = get(),
                args = RootTicketReceiveScreenDestination.argsFrom(get<SavedStateHandle>()),
                configService = CoreSDK.configService(),
                walletUIConfigProvider = get(),
                connectionGuard = get(),
            )
        }

        // Example: if the caller passes parametersOf(someArgs) with an EventDetailScreenNavArgs,
        // params.getOrNull returns it and the saved state is not read for arguments. With no
        // parameters it returns null, and argsFrom decodes RootEventDetailScreenDestination's
        // arguments instead.
        viewModel { params ->
            EventDetailScreenViewModel(
                savedStateHandle = get(),
                // Nav args passed as a parameter win over those stored in the saved state
                navArgs = params.getOrNull<EventDetailScreenNavArgs>()
                    ?: RootEventDetailScreenDestination.argsFrom(get<SavedStateHandle>()),
                trackingService = AddonSDK.trackingService(),
                liveEventLoadService = WalletSDKFactory.liveEventLoadService(),
                onlineEventCatalogDataService = WalletSDKFactory.onlineCatalogDataService(),
                ticketInfoService = WalletSDKFactory.ticketInfoService(),
                appCallbackService = get(),
                liveEventService = WalletSDKFactory.liveEventService(),
                connectionGuard = get(),
                ticketService = WalletSDKFactory.ticketService(),
                fanSaleService = WalletSDKFactory.fanSaleService(),
                cancellationService = WalletSDKFactory.cancellationService(),
                watchLoginStateUseCase = get(),
                watchMessagePreviewsForEventUseCase = get(),
                localeProvider = get(),
                audioPlayerUIUpdateService = get(),
                tanTriggerService = get(),
                walletUIConfigProvider = get(),
                actionAllowedUseCase = get(),
                handleTransferStartUseCase = get(),
                transferStartInfoTextMapper = get(),
            )
        }

        // remoteConfigService receives CoreSDK.configService(), the same accessor that other
        // definitions call for their configService parameter.
        viewModel {
            OverviewScreenViewModel(
                liveEventService = WalletSDKFactory.liveEventService(),
                trackingService = AddonSDK.trackingService(),
                messageHubService = WalletSDKFactory.messageHubService(),
                remoteConfigService = CoreSDK.configService(),
                appCallbackService = get(),
                localeProvider = get(),
                tanService = WalletSDKFactory.tanService(),
                walletUIConfigProvider = get(),
                sunsetService = WalletSDKFactory.sunsetService(),
            )
        }

        // Uses the GetAccountAdminURLUseCase and EmitNoBrowserErrorUseCase factories, so each
        // MenuScreenViewModel owns new instances of both.
        viewModel {
            MenuScreenViewModel(
                getAccountAdminURLUseCase = get(),
                emitNoBrowserErrorUseCase = get(),
                watchLoginStateUseCase = get(),
                watchCustomerInfoUseCase = get(),
                trackingService = AddonSDK.trackingService(),
                debugService = WalletSDKFactory.debugService(),
                navigationEventBus = get(),
                sunsetService = WalletSDKFactory.sunsetService(),
            )
        }

        // viewModelOf resolves every SouvenirTicketViewModel constructor parameter by type, so
        // each of those types must be registered in the Koin application.
        viewModelOf(::SouvenirTicketViewModel)

        viewModel {
            TrackingConsentScreenViewModel(
                appDataStore = get(),
                emitNoBrowserErrorUseCase = get(),
                trackingService = AddonSDK.trackingService(),
                pushNotificationService = WalletSDKFactory.pushNotificationService(),
                savedStateHandle = get(),
            )
        }

        // Takes twenty constructor arguments, with navigation arguments decoded from
        // RootTicketTabScreenDestination and brightness handled by the DisplayBrightnessController
        // single.
        viewModel {
            TicketTabScreenViewModel(
                savedStateHandle = get(),
                navArgs = RootTicketTabScreenDestination.argsFrom(get<SavedStateHandle>()),
                resourceMapper = get(),
                trackingService = AddonSDK.trackingService(),
                displayBrightnessController = get(),
                ticketInfoService = WalletSDKFactory.ticketInfoService(),
                fanSaleService = WalletSDKFactory.fanSaleService(),
                passService = WalletSDKFactory.passService(),
                orderService = WalletSDKFactory.orderService(),
                watchLoginStateUseCase = get(),
                ticketService = WalletSDKFactory.ticketService(),
                liveEventService = WalletSDKFactory.liveEventService(),
                localeProvider = get(),
                appCallbackService = get(),
                getFanSaleInfoUrlUseCase = get(),
                navigationEventBus = get(),
                connectionGuard = get(),
                actionAllowedUseCase = get(),
                handleTransferStartUseCase = get(),
                transferStartTicketOptionMapper = get(),
            )
        }

        // Gets its own PersonalizationFormFieldController, separate from the one held by
        // TicketReceiveScreenViewModel, because controllerModule registers it as a factory.
        viewModel {
            TicketPersonalizationViewModel(
                navArgs = RootTicketPersonalizationScreenDestination.argsFrom(get<SavedStateHandle>()),
                trackingService = AddonSDK.trackingService(),
                ticketService = WalletSDKFactory.ticketService(),
                personalizationFormFieldController = get(),
                resourceMapper = get(),
                uiConfigProvider = get(),
                coordinator = get(),
                passService = WalletSDKFactory.passService(),
            )
        }

        viewModel {
            TicketPersonalizationTicketSelectionViewModel(
                savedStateHandle = get(),
            )
        }

        viewModel {
            CancelForwardViewModel(
                savedStateHandle = get(),
                trackingService = AddonSDK.trackingService(),
                ticketService = WalletSDKFactory.ticketService(),
                passService = WalletSDKFactory.passService(),
            )
        }

        viewModel {
            ForwardTicketViewModel(
                savedStateHandle = get(),
                trackingService = AddonSDK.trackingService(),
                ticketService = WalletSDKFactory.ticketService(),
                getTicketShareDataUseCase = get(),
            )
        }

        // Like SouvenirTicketViewModel, built by constructor reference with all parameters
        // resolved by type.
        viewModelOf(::VenueInfoViewModel)

        viewModel {
            HandBackTicketViewModel(
                navArgs = RootHandBackTicketScreenDestination.argsFrom(get<SavedStateHandle>()),
                trackingService = AddonSDK.trackingService(),
                passService = WalletSDKFactory.passService(),
                ticketService = WalletSDKFactory.ticketService(),
            )
        }

        // tanService comes directly from WalletSDKFactory, so this view model does not go through
        // the TanTriggerService single.
        viewModel {
            TanValidationScreenViewModel(
                tanService = WalletSDKFactory.tanService(),
            )
        }

        viewModel {
            BasketWebViewScreenViewModel(
                trackingService = AddonSDK.trackingService(),
                liveEventLoadService = WalletSDKFactory.liveEventLoadService(),
            )
        }

        // Has no dependencies, but registering it as a viewModel still makes Koin create and
        // retain one instance per ViewModelStoreOwner.
        viewModel {
            WebViewScreenViewModel()
        }
    }

/**
 * Returns the five modules to be loaded together. get() inside them resolves lazily, so a
 * definition may depend on one from another module whatever the list order. Types they resolve but
 * do not declare, such as TextResourceMapper, LocaleProvider and AndroidCurrencyFormatter, must be
 * declared by another module in the same Koin application, or the first get() for them throws.
 */
fun provideWalletUiLibraryModules(): List<Module> =
    listOf(
        appModule,
        walletUseCaseModule,
        viewModelModule,
        controllerModule,
        coreModule,
    )
