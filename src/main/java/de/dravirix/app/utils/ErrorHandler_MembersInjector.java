/*
 * Fills the injectable fields of an ErrorHandler from Dagger providers. create stores eleven
 * providers, and injectMembers then reads them in a fixed order. It hands each result to a static
 * setter that writes straight into a package-visible field of the handler. Seven dependencies are
 * fetched eagerly with get() at injection time. SectionLoader, TrackingService, MacroRegistry and
 * QueueITService are instead wrapped with DoubleCheck.lazy, so their providers are not asked until
 * the handler first calls get() on the Lazy, which then keeps that value.
 */
package de.dravirix.app.utils;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.loader.SectionLoader;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.TrackingService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;

public final class ErrorHandler_MembersInjector implements MembersInjector<ErrorHandler> {
  /**
   * There is one provider per injected ErrorHandler field; each is final and set only by the
   * private constructor, so an injector always hands out values from the same providers.
   */
  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<SectionLoader> sectionLoaderProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<StyleRegistry> styleRegistryProvider;

  private final Provider<QueueITService> queueITServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * The constructor is private, so instances come only from create, which passes the providers
   * through in the same parameter order.
   */
  private ErrorHandler_MembersInjector(
      Provider<L10NService> l10NServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<StateService> stateServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<RxBus> busProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.l10NServiceProvider = l10NServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.sectionLoaderProvider = sectionLoaderProvider;
    this.busProvider = busProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.macroRegistryProvider = macroRegistryProvider;
    this.styleRegistryProvider = styleRegistryProvider;
    this.queueITServiceProvider = queueITServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  @Override
  public void injectMembers(ErrorHandler instance) {
    injectL10NService(instance, l10NServiceProvider.get());
    injectContextService(instance, contextServiceProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    // DoubleCheck.lazy defers creating the SectionLoader until the handler first uses it, then
    // memoizes it with thread-safe double-checked locking.
    injectLazySectionLoader(instance, DoubleCheck.lazy(sectionLoaderProvider));
    injectBus(instance, busProvider.get());
    injectLazyTrackingService(instance, DoubleCheck.lazy(trackingServiceProvider));
    injectLazyMacroRegistry(instance, DoubleCheck.lazy(macroRegistryProvider));
    injectStyleRegistry(instance, styleRegistryProvider.get());
    injectLazyQueueITService(instance, DoubleCheck.lazy(queueITServiceProvider));
    injectOAuthService(instance, oAuthServiceProvider.get());
  }

  /**
   * This is the only way to obtain an injector; the providers are stored as given, with no null
   * checks.
   */
  public static MembersInjector<ErrorHandler> create(
      Provider<L10NService> l10NServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<StateService> stateServiceProvider,
      Provider<SectionLoader> sectionLoaderProvider,
      Provider<RxBus> busProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new ErrorHandler_MembersInjector(
    	        l10NServiceProvider, 
    	        contextServiceProvider, 
    	        networkUtilsProvider, 
    	        stateServiceProvider, 
    	        sectionLoaderProvider, 
    	        busProvider, 
    	        trackingServiceProvider, 
    	        macroRegistryProvider, 
    	        styleRegistryProvider, 
    	        queueITServiceProvider, 
    	        oAuthServiceProvider);
  }

  /**
   * The static setters let component code inject a single field without an injector instance.
   * Because each one assigns directly, the matching ErrorHandler fields must stay non-private,
   * non-final and in this package.
   */
  public static void injectL10NService(ErrorHandler instance, L10NService l10NService) {
    instance.l10NService = l10NService;
  }

  public static void injectContextService(ErrorHandler instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectNetworkUtils(ErrorHandler instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectStateService(ErrorHandler instance, StateService stateService) {
    instance.stateService = stateService;
  }

  /**
   * The Lazy itself is stored, not its value, so no SectionLoader is created here.
   */
  public static void injectLazySectionLoader(
      ErrorHandler instance, Lazy<SectionLoader> lazySectionLoader) {
    instance.lazySectionLoader = lazySectionLoader;
  }

  public static void injectBus(ErrorHandler instance, RxBus bus) {
    instance.bus = bus;
  }

  /**
   * As with the section loader, only the Lazy wrapper is stored and no TrackingService is built
   * yet.
   */
  public static void injectLazyTrackingService(
      ErrorHandler instance, Lazy<TrackingService> lazyTrackingService) {
    instance.lazyTrackingService = lazyTrackingService;
  }

  public static void injectLazyMacroRegistry(
      ErrorHandler instance, Lazy<MacroRegistry> lazyMacroRegistry) {
    instance.lazyMacroRegistry = lazyMacroRegistry;
  }

  public static void injectStyleRegistry(ErrorHandler instance, StyleRegistry styleRegistry) {
    instance.styleRegistry = styleRegistry;
  }

  public static void injectLazyQueueITService(
      ErrorHandler instance, Lazy<QueueITService> lazyQueueITService) {
    instance.lazyQueueITService = lazyQueueITService;
  }

  public static void injectOAuthService(ErrorHandler instance, OAuthService oAuthService) {
    instance.oAuthService = oAuthService;
  }
}
