package de.dravirix.app.dagger;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModel;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavFragmentViewModel_MembersInjector;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavigationComponentViewModel;
import de.dravirix.app.components.bottomNavigation.viewmodel.BottomNavigationComponentViewModel_MembersInjector;
import de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel;
import de.dravirix.app.components.listcomponent.viewmodel.ListComponentViewModel_MembersInjector;
import de.dravirix.app.components.viewmodel.AbstractViewModel_MembersInjector;
import de.dravirix.app.components.viewmodel.AsyncSectionComponentViewModel;
import de.dravirix.app.components.viewmodel.AsyncSectionComponentViewModel_MembersInjector;
import de.dravirix.app.components.viewmodel.HtmlLabelComponentViewModel;
import de.dravirix.app.components.viewmodel.HtmlLabelComponentViewModel_MembersInjector;
import de.dravirix.app.components.viewmodel.PageComponentViewModel;
import de.dravirix.app.components.viewmodel.PageComponentViewModel_MembersInjector;
import de.dravirix.app.components.viewmodel.VoucherComponentViewModel;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.operations.AbstractOperation;
import de.dravirix.app.operations.AbstractOperation_MembersInjector;
import de.dravirix.app.operations.AddEntry2PersistListOperation;
import de.dravirix.app.operations.AddEntry2PersistListOperation_MembersInjector;
import de.dravirix.app.operations.AskPermissionOperation;
import de.dravirix.app.operations.AskPermissionOperation_MembersInjector;
import de.dravirix.app.operations.builtin.AbstractAwaitOperation;
import de.dravirix.app.operations.builtin.AbstractAwaitOperation_MembersInjector;
import de.dravirix.app.operations.forms.AbstractUserOperation;
import de.dravirix.app.operations.forms.AbstractUserOperation_MembersInjector;
import de.dravirix.app.operations.unused.BatchPostOperation;
import de.dravirix.app.operations.unused.BatchPostOperation_MembersInjector;
import de.dravirix.app.services.AccountDeleteService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.GpsService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.InAppNavigatorService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.PersistService;
import de.dravirix.app.services.SharedPreferencesService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TimerService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.consent.ConsentService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.tooltips.Tooltip;
import de.dravirix.app.tooltips.TooltipHelper;
import de.dravirix.app.tooltips.TooltipHelper_MembersInjector;
import de.dravirix.app.tooltips.Tooltip_MembersInjector;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.Styles;

// Wires up the application's dependency graph; the helpers below inject dependencies into
// view models, tooltips and operations, using the providers held in the implementation's fields.
public final class DaggerApplicationComponent {
  /**
   * Holds one provider per dependency. Every inject method below reads from these fields, so each
   * one must be assigned before any inject method runs, or the matching get() fails.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    Provider<L10NService> providesL10NServiceProvider;

    Provider<DeviceInfo> providesDeviceInfoProvider;

    Provider<Styles> providesStylesProvider;

    Provider<TrackingService> providesTrackingServiceProvider;

    Provider<ErrorHandler> providesErrorHandlerProvider;

    Provider<StateService> providesStateServiceProvider;

    Provider<RxBus> providesRxBusProvider;

    Provider<Context> providesApplicationContextProvider;

    Provider<Resources> providesResourcesProvider;

    Provider<LanguageUtils> provicesLanguageUtilsProvider;

    Provider<HintService> provideHintServiceProvider;

    Provider<SectionLoader> providesSectionLoaderProvider;

    Provider<AccountDeleteService> provideGetAccountDeleteServiceProvider;

    Provider<QueueITService> queueITServiceProvider;

    Provider<HtmlUtils> providesHtmlUtilsProvider;

    Provider<ComponentFactory> providesComponentFactoryProvider;

    Provider<MacroRegistry> providesMacroRegistryProvider;

    Provider<StyleRegistry> providesStyleRegistryProvider;

    Provider<PersistService> providesPersistServiceProvider;

    Provider<DataLoader> providesDataLoaderProvider;

    Provider<ContextService> providesContextServiceProvider;

    Provider<LoginService> providesLoginServiceProvider;

    Provider<TimerService> providesTimerServiceProvider;

    Provider<NativeViewBuildService> providesNativeViewBuildServiceProvider;

    Provider<SharedPreferencesService> providesSharedPreferencesServiceProvider;

    Provider<GpsService> providesGpsServiceProvider;

    Provider<OAuthService> provideOAuthServiceProvider;

    Provider<ConsentService> provideConsentServiceProvider;

    Provider<InAppNavigatorService> providesInAppNavigatorServiceProvider;

    /**
     * Fills the shared view-model fields first, then the page-specific ones. The instance passed
     * in is filled in place and returned, so the caller may chain the call or ignore the result.
     */
    private PageComponentViewModel injectPageComponentViewModel(PageComponentViewModel instance) {
      AbstractViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractViewModel_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractViewModel_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractViewModel_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      PageComponentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      // The account-delete service is wrapped in DoubleCheck.lazy rather than fetched with get().
      // The provider is not called until the view model first asks for the service, and later
      // calls hand back the same instance. Switching this to get() would build the service as soon
      // as every page is injected.
      PageComponentViewModel_MembersInjector.injectAccountDeleteService(instance, DoubleCheck.lazy(provideGetAccountDeleteServiceProvider));
      return instance;
    }

    /**
     * Same eleven base fields as the other view models, plus the section loader. If a base field
     * is added to the abstract view model, every view-model method here needs the matching line.
     */
    private ListComponentViewModel injectListComponentViewModel(ListComponentViewModel instance) {
      AbstractViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractViewModel_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractViewModel_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractViewModel_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      ListComponentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      return instance;
    }

    /**
     * Gets the full base set, then sets L10N and state service a second time through its own
     * injector. The async-section class has its own fields for these two, and they are filled
     * separately from the base ones. Dropping either later pair leaves those fields unset even
     * though the base fields are filled.
     */
    private AsyncSectionComponentViewModel injectAsyncSectionComponentViewModel(
        AsyncSectionComponentViewModel instance) {
      AbstractViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractViewModel_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractViewModel_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractViewModel_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      AsyncSectionComponentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      AsyncSectionComponentViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AsyncSectionComponentViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      // The queue-it service is read only here, so this view model is its only consumer in this
      // component.
      AsyncSectionComponentViewModel_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
      return instance;
    }

    /**
     * Base fields plus the HTML utility used for label text.
     */
    private HtmlLabelComponentViewModel injectHtmlLabelComponentViewModel(
        HtmlLabelComponentViewModel instance) {
      AbstractViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractViewModel_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractViewModel_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractViewModel_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      HtmlLabelComponentViewModel_MembersInjector.injectHtmlUtils(instance, providesHtmlUtilsProvider.get());
      return instance;
    }

    /**
     * Gets only the base fields. An empty body beyond the shared set is expected here, not an
     * omission to mirror elsewhere.
     */
    private VoucherComponentViewModel injectVoucherComponentViewModel(
        VoucherComponentViewModel instance) {
      AbstractViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractViewModel_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractViewModel_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractViewModel_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      return instance;
    }

    /**
     * Tooltip helpers are not view models, so they get just the three fields their own injector
     * takes: device info, app context and language utils.
     */
    private TooltipHelper injectTooltipHelper(TooltipHelper instance) {
      TooltipHelper_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      TooltipHelper_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      TooltipHelper_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      return instance;
    }

    /**
     * Needs only device info.
     */
    private Tooltip injectTooltip(Tooltip instance) {
      Tooltip_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      return instance;
    }

    /**
     * Base fields plus the section loader and component factory.
     */
    private BottomNavigationComponentViewModel injectBottomNavigationComponentViewModel(
        BottomNavigationComponentViewModel instance) {
      AbstractViewModel_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractViewModel_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractViewModel_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractViewModel_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractViewModel_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractViewModel_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractViewModel_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractViewModel_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      BottomNavigationComponentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      BottomNavigationComponentViewModel_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      return instance;
    }

    /**
     * Does not go through the abstract view-model injector. Each field is set through this class's
     * own injector, so base fields added later do not reach it automatically.
     */
    private BottomNavFragmentViewModel injectBottomNavFragmentViewModel(
        BottomNavFragmentViewModel instance) {
      BottomNavFragmentViewModel_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectSectionLoader(instance, providesSectionLoaderProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      BottomNavFragmentViewModel_MembersInjector.injectInAppNavigatorService(instance, providesInAppNavigatorServiceProvider.get());
      // OAuth is injected as a Lazy. The OAuth provider is not called while this view model is
      // injected, only when the service is first used, and that same instance is returned from
      // then on.
      BottomNavFragmentViewModel_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      return instance;
    }

    /**
     * Operations share five base fields: app context, bus, L10N, state service and native-view
     * builder. The await variant also takes a lazy error handler.
     */
    private AbstractAwaitOperation injectAbstractAwaitOperation(AbstractAwaitOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // The error handler is wrapped lazily, unlike the view models, which receive it eagerly
      // through get(). Its provider runs only when an await operation first asks for it.
      AbstractAwaitOperation_MembersInjector.injectLazyErrorHandler(instance, DoubleCheck.lazy(providesErrorHandlerProvider));
      return instance;
    }

    /**
     * Covers operations that need only the five base fields.
     */
    private AbstractOperation injectAbstractOperation(AbstractOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Login is lazy, while the timer and context services are fetched right away. The login
     * provider is not called until a user operation first reaches it.
     */
    private AbstractUserOperation injectAbstractUserOperation(AbstractUserOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      AbstractUserOperation_MembersInjector.injectLazyLoginService(instance, DoubleCheck.lazy(providesLoginServiceProvider));
      AbstractUserOperation_MembersInjector.injectTimerService(instance, providesTimerServiceProvider.get());
      AbstractUserOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      return instance;
    }

    /**
     * Only the persist service is lazy, so the persist store is not requested until an entry is
     * actually added.
     */
    private AddEntry2PersistListOperation injectAddEntry2PersistListOperation(
        AddEntry2PersistListOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      AddEntry2PersistListOperation_MembersInjector.injectLazyPersistService(instance, DoubleCheck.lazy(providesPersistServiceProvider));
      return instance;
    }

    /**
     * GPS, tracking and consent come through Lazy wrappers, so their providers are not called
     * while a permission operation is injected. The context service, shared preferences and state
     * service are fetched right away. State service is set twice, once through the base operation
     * injector and once through this class's own. That fills two separate fields, and both calls
     * are needed.
     */
    private AskPermissionOperation injectAskPermissionOperation(AskPermissionOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      AskPermissionOperation_MembersInjector.injectLazyGpsService(instance, DoubleCheck.lazy(providesGpsServiceProvider));
      AskPermissionOperation_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      AskPermissionOperation_MembersInjector.injectSharedPref(instance, providesSharedPreferencesServiceProvider.get());
      AskPermissionOperation_MembersInjector.injectLazyTrackingService(instance, DoubleCheck.lazy(providesTrackingServiceProvider));
      AskPermissionOperation_MembersInjector.injectLazyConsentService(instance, DoubleCheck.lazy(provideConsentServiceProvider));
      AskPermissionOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      return instance;
    }

    /**
     * The data loader is lazy, so its provider is not called until the batch post first uses it.
     */
    private BatchPostOperation injectBatchPostOperation(BatchPostOperation instance) {
      AbstractOperation_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractOperation_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractOperation_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractOperation_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractOperation_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      BatchPostOperation_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(providesDataLoaderProvider));
      return instance;
    }
  }

}
