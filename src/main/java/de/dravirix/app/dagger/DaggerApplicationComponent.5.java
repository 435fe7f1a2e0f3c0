package de.dravirix.app.dagger;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import de.dravirix.app.ComponentFactory;
import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.components.AbstractComponent;
import de.dravirix.app.components.AbstractComponent_MembersInjector;
import de.dravirix.app.components.AbstractContainerComponent;
import de.dravirix.app.components.AbstractContainerComponent_MembersInjector;
import de.dravirix.app.components.AsyncSectionComponent;
import de.dravirix.app.components.AsyncSectionComponent_MembersInjector;
import de.dravirix.app.components.AutoCompleteSearchComponent;
import de.dravirix.app.components.AutoCompleteSearchComponent_MembersInjector;
import de.dravirix.app.components.BackgroundImageContainerComponent;
import de.dravirix.app.components.BackgroundImageContainerComponent_MembersInjector;
import de.dravirix.app.components.CountdownTimerComponent;
import de.dravirix.app.components.CountdownTimerComponent_MembersInjector;
import de.dravirix.app.components.ErrorComponent;
import de.dravirix.app.components.ErrorComponent_MembersInjector;
import de.dravirix.app.components.HtmlLabelComponent;
import de.dravirix.app.components.HtmlLabelComponent_MembersInjector;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.AbstractLoader;
import de.dravirix.app.loader.AbstractLoader_MembersInjector;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.loader.DataLoader_MembersInjector;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.loader.SectionLoader_MembersInjector;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.HintService;
import de.dravirix.app.services.ImageService;
import de.dravirix.app.services.LoginService;
import de.dravirix.app.services.MacroStateService;
import de.dravirix.app.services.NativeViewBuildService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.CrunchifyInMemoryCache;
import de.dravirix.app.utils.DeviceInfo;
import de.dravirix.app.utils.ErrorHandler;
import de.dravirix.app.utils.HtmlUtils;
import de.dravirix.app.utils.LanguageUtils;
import de.dravirix.app.utils.NetworkUtils;
import de.dravirix.app.utils.Styles;

import okhttp3.OkHttpClient;

/**
 * Holds the object graph for the application and fills the injected fields of components and
 * loaders that are created outside it.
 */
public final class DaggerApplicationComponent {
  /**
   * Every provider field below must be assigned before any inject method runs. A null provider
   * fails with a NullPointerException on its first get() or when it is wrapped in
   * DoubleCheck.lazy.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * A provider field is read on each call to get(). Whether callers share one instance or get a
     * fresh one depends on how that provider was built, not on these methods.
     */
    Provider<QueueITService> queueITServiceProvider;

    Provider<AssetManager> providesAssetManagerProvider;

    Provider<Resources> providesResourcesProvider;

    Provider<OkHttpClient> providesOkHttpClientProvider;

    Provider<StateService> providesStateServiceProvider;

    Provider<ABTestingService> provideABTestingServiceProvider;

    Provider<CookieService> providesCookieServiceProvider;

    Provider<OAuthService> provideOAuthServiceProvider;

    Provider<L10NService> providesL10NServiceProvider;

    Provider<MacroStateService> providesMacroStateServiceProvider;

    Provider<ContextService> providesContextServiceProvider;

    Provider<Context> providesApplicationContextProvider;

    Provider<RxBus> providesRxBusProvider;

    Provider<NetworkUtils> providesNetworkUtilsProvider;

    Provider<CrunchifyInMemoryCache> providesCrunchifyInMemoryCacheProvider;

    Provider<RegistryService> providesRegistryServiceProvider;

    Provider<MacroRegistry> providesMacroRegistryProvider;

    Provider<StyleRegistry> providesStyleRegistryProvider;

    Provider<ComponentFactory> providesComponentFactoryProvider;

    Provider<NativeViewBuildService> providesNativeViewBuildServiceProvider;

    Provider<DataLoader> providesDataLoaderProvider;

    Provider<HtmlUtils> providesHtmlUtilsProvider;

    Provider<LoginService> providesLoginServiceProvider;

    Provider<ErrorHandler> providesErrorHandlerProvider;

    Provider<ImageService> providesImageServiceProvider;

    Provider<LanguageUtils> provicesLanguageUtilsProvider;

    Provider<HintService> provideHintServiceProvider;

    Provider<Styles> providesStylesProvider;

    Provider<DeviceInfo> providesDeviceInfoProvider;

    Provider<TrackingService> providesTrackingServiceProvider;

    /**
     * Fills the shared AbstractComponent fields first and the AutoCompleteSearchComponent fields
     * second. Both groups are set on the same instance, which is returned so the call can be
     * chained.
     */
    private AutoCompleteSearchComponent injectAutoCompleteSearchComponent(
        AutoCompleteSearchComponent instance) {
      // The same twelve AbstractComponent setters appear in every component injector. Adding a
      // field to AbstractComponent means adding its setter to each of them, or that subclass is
      // left with a null field.
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      // The subclass setters run after all base-class setters. A subclass field can therefore be
      // written knowing the inherited fields are already set.
      AutoCompleteSearchComponent_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      AutoCompleteSearchComponent_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      return instance;
    }

    /**
     * Injects only the base loader fields. A subclass instance passed here gets none of its own
     * fields.
     */
    private AbstractLoader injectAbstractLoader(AbstractLoader instance) {
      AbstractLoader_MembersInjector.injectAssetManager(instance, providesAssetManagerProvider.get());
      // DoubleCheck.lazy defers creating the client until the loader first calls get() on the
      // Lazy. The first result is then cached and returned on later calls.
      AbstractLoader_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      AbstractLoader_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      // The cookie, OAuth and L10N services are also wrapped lazily. Building a loader therefore
      // does not force those services into existence.
      AbstractLoader_MembersInjector.injectCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      AbstractLoader_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      AbstractLoader_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
      AbstractLoader_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      // Unlike the lazily wrapped services, the A/B testing service is resolved right away.
      // Creating a loader creates it too if it does not exist yet.
      AbstractLoader_MembersInjector.injectAbTestingService(instance, provideABTestingServiceProvider.get());
      AbstractLoader_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      return instance;
    }

    /**
     * Repeats every AbstractLoader setter before the DataLoader ones. Keep both lists in step with
     * injectAbstractLoader when loader fields change.
     */
    private DataLoader injectDataLoader(DataLoader instance) {
      AbstractLoader_MembersInjector.injectAssetManager(instance, providesAssetManagerProvider.get());
      // Each call to DoubleCheck.lazy returns a new Lazy wrapper. Caching is per loader instance
      // unless the provider itself returns a shared object.
      AbstractLoader_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      AbstractLoader_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractLoader_MembersInjector.injectCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      AbstractLoader_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      AbstractLoader_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
      AbstractLoader_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      AbstractLoader_MembersInjector.injectAbTestingService(instance, provideABTestingServiceProvider.get());
      AbstractLoader_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      // The application context is passed both through the AbstractLoader setter and through the
      // DataLoader setter. Each setter writes the field its own class declares.
      DataLoader_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      // The context service is handed in a second time, here through the DataLoader setter, after
      // the base-class setter has already run.
      DataLoader_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      // Resolving the macro state service here creates it, if needed, when the DataLoader is
      // injected rather than when it is first used.
      DataLoader_MembersInjector.injectMacroStateService(instance, providesMacroStateServiceProvider.get());
      DataLoader_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      DataLoader_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      return instance;
    }

    /**
     * Repeats every AbstractLoader setter before the SectionLoader ones. Keep these in step with
     * injectAbstractLoader.
     */
    private SectionLoader injectSectionLoader(SectionLoader instance) {
      AbstractLoader_MembersInjector.injectAssetManager(instance, providesAssetManagerProvider.get());
      AbstractLoader_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(providesOkHttpClientProvider));
      AbstractLoader_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractLoader_MembersInjector.injectCookieService(instance, DoubleCheck.lazy(providesCookieServiceProvider));
      AbstractLoader_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(provideOAuthServiceProvider));
      AbstractLoader_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(providesL10NServiceProvider));
      AbstractLoader_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      AbstractLoader_MembersInjector.injectAbTestingService(instance, provideABTestingServiceProvider.get());
      AbstractLoader_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      SectionLoader_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      SectionLoader_MembersInjector.injectRegistryService(instance, providesRegistryServiceProvider.get());
      // The context service is set again through the SectionLoader setter, after the base-class
      // one.
      SectionLoader_MembersInjector.injectContextService(instance, providesContextServiceProvider.get());
      SectionLoader_MembersInjector.injectStyleRegistry(instance, providesStyleRegistryProvider.get());
      SectionLoader_MembersInjector.injectMacroRegistry(instance, providesMacroRegistryProvider.get());
      SectionLoader_MembersInjector.injectMacroStateService(instance, providesMacroStateServiceProvider.get());
      // The QueueIT service provider is the only one here whose name has no provides prefix. It is
      // resolved eagerly, like the registries above.
      SectionLoader_MembersInjector.injectQueueITService(instance, queueITServiceProvider.get());
      // The bus is resolved lazily for SectionLoader, while DataLoader and all components get it
      // eagerly. A SectionLoader can therefore be built before the bus exists.
      SectionLoader_MembersInjector.injectBus(instance, DoubleCheck.lazy(providesRxBusProvider));
      // The cache is resolved when the loader is injected, so every SectionLoader built through
      // this method holds whatever instance the cache provider returns at that moment.
      SectionLoader_MembersInjector.injectCache(instance, providesCrunchifyInMemoryCacheProvider.get());
      return instance;
    }

    /**
     * Fills the base fields, then the container field, then the background image field, in that
     * order.
     */
    private BackgroundImageContainerComponent injectBackgroundImageContainerComponent(
        BackgroundImageContainerComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      // The component factory is set twice. It is first set through AbstractComponent and then
      // through AbstractContainerComponent, each writing the field its class declares. Both values
      // come from the same provider.
      AbstractContainerComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      // The image service is resolved eagerly. Injecting this component creates it, if needed.
      BackgroundImageContainerComponent_MembersInjector.injectImageService(instance, providesImageServiceProvider.get());
      return instance;
    }

    /**
     * Fills the base fields, then the data loader and HTML helper used by this label component.
     */
    private HtmlLabelComponent injectHtmlLabelComponent(HtmlLabelComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      // The data loader is resolved now from its provider. This is separate from injectDataLoader,
      // which only fills an existing DataLoader instance.
      HtmlLabelComponent_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      HtmlLabelComponent_MembersInjector.injectHtmlUtils(instance, providesHtmlUtilsProvider.get());
      return instance;
    }

    /**
     * Fills the base fields, then four fields specific to the countdown timer.
     */
    private CountdownTimerComponent injectCountdownTimerComponent(CountdownTimerComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      CountdownTimerComponent_MembersInjector.injectNetworkUtils(instance, providesNetworkUtilsProvider.get());
      CountdownTimerComponent_MembersInjector.injectDataLoader(instance, providesDataLoaderProvider.get());
      // Resolving the view build service here makes it a dependency of the timer as soon as the
      // timer is injected.
      CountdownTimerComponent_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      // The login service is also resolved eagerly. Any setup it needs happens when the timer is
      // injected.
      CountdownTimerComponent_MembersInjector.injectLoginService(instance, providesLoginServiceProvider.get());
      return instance;
    }

    /**
     * Fills the base fields, then its own component factory and view build service.
     */
    private AsyncSectionComponent injectAsyncSectionComponent(AsyncSectionComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      // This component factory setter is separate from the base-class one. Both receive a value
      // from the same provider.
      AsyncSectionComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AsyncSectionComponent_MembersInjector.injectNativeViewBuildService(instance, providesNativeViewBuildServiceProvider.get());
      return instance;
    }

    /**
     * Goes through the container setter as well as the base setters. Leaving out the container
     * step would leave that field unset for ErrorComponent.
     */
    private ErrorComponent injectErrorComponent(ErrorComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      AbstractContainerComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      // Only the macro state service is specific to the error component.
      ErrorComponent_MembersInjector.injectMacroStateService(instance, providesMacroStateServiceProvider.get());
      return instance;
    }

    /**
     * Injects only the AbstractComponent fields. A subclass passed here gets none of its own
     * fields, container fields included.
     */
    private AbstractComponent injectAbstractComponent(AbstractComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      return instance;
    }

    /**
     * Injects the base fields and the container's own component factory, but no fields of a
     * concrete subclass.
     */
    private AbstractContainerComponent injectAbstractContainerComponent(
        AbstractContainerComponent instance) {
      AbstractComponent_MembersInjector.injectAppContext(instance, providesApplicationContextProvider.get());
      AbstractComponent_MembersInjector.injectResources(instance, providesResourcesProvider.get());
      AbstractComponent_MembersInjector.injectDeviceInfo(instance, providesDeviceInfoProvider.get());
      AbstractComponent_MembersInjector.injectStyles(instance, providesStylesProvider.get());
      AbstractComponent_MembersInjector.injectTrackingService(instance, providesTrackingServiceProvider.get());
      AbstractComponent_MembersInjector.injectErrorHandler(instance, providesErrorHandlerProvider.get());
      AbstractComponent_MembersInjector.injectL10NService(instance, providesL10NServiceProvider.get());
      AbstractComponent_MembersInjector.injectStateService(instance, providesStateServiceProvider.get());
      AbstractComponent_MembersInjector.injectBus(instance, providesRxBusProvider.get());
      AbstractComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      AbstractComponent_MembersInjector.injectLanguageUtils(instance, provicesLanguageUtilsProvider.get());
      AbstractComponent_MembersInjector.injectHintService(instance, provideHintServiceProvider.get());
      AbstractContainerComponent_MembersInjector.injectComponentFactory(instance, providesComponentFactoryProvider.get());
      return instance;
    }
  }
}
