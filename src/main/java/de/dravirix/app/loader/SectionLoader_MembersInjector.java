/*
 * Fills the injectable fields of a SectionLoader from eighteen providers. create stores the
 * providers. When injectMembers is called with a loader, it first passes nine of them to
 * AbstractLoader_MembersInjector, then sets the other nine through the static inject methods here,
 * which assign the loader's non-private fields directly. Most dependencies are fetched from their
 * provider at injection time. The HTTP client, the cookie, OAuth and L10N services, and the bus
 * are wrapped in Lazy instead, so they are requested on first use.
 */
package de.dravirix.app.loader;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.MacroRegistry;
import de.dravirix.app.StyleRegistry;
import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.MacroStateService;
import de.dravirix.app.services.RegistryService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.services.queueit.QueueITService;
import de.dravirix.app.utils.CrunchifyInMemoryCache;
import de.dravirix.app.utils.NetworkUtils;

import okhttp3.OkHttpClient;

public final class SectionLoader_MembersInjector implements MembersInjector<SectionLoader> {
  /**
   * Providers are kept rather than values, so each injectMembers call obtains its dependencies
   * from them at that moment.
   */
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<CookieService> cookieServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<ABTestingService> abTestingServiceProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<RegistryService> registryServiceProvider;

  /**
   * A second ContextService provider: the first feeds the field set through
   * AbstractLoader_MembersInjector, and this one feeds SectionLoader's own contextService field.
   */
  private final Provider<ContextService> contextServiceProvider2;

  private final Provider<StyleRegistry> styleRegistryProvider;

  private final Provider<MacroRegistry> macroRegistryProvider;

  private final Provider<MacroStateService> macroStateServiceProvider;

  private final Provider<QueueITService> queueITServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<CrunchifyInMemoryCache> cacheProvider;

  /**
   * Private, so instances come only from create.
   */
  private SectionLoader_MembersInjector(
      Provider<AssetManager> assetManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<StateService> stateServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider,
      Provider<Context> appContextProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<RegistryService> registryServiceProvider,
      Provider<ContextService> contextServiceProvider2,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<MacroStateService> macroStateServiceProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<RxBus> busProvider,
      Provider<CrunchifyInMemoryCache> cacheProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.clientProvider = clientProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.cookieServiceProvider = cookieServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.abTestingServiceProvider = abTestingServiceProvider;
    this.appContextProvider = appContextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.registryServiceProvider = registryServiceProvider;
    this.contextServiceProvider2 = contextServiceProvider2;
    this.styleRegistryProvider = styleRegistryProvider;
    this.macroRegistryProvider = macroRegistryProvider;
    this.macroStateServiceProvider = macroStateServiceProvider;
    this.queueITServiceProvider = queueITServiceProvider;
    this.busProvider = busProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public void injectMembers(SectionLoader instance) {
    // The fields handled by AbstractLoader_MembersInjector are set before this class's own fields.
    AbstractLoader_MembersInjector.injectAssetManager(instance, assetManagerProvider.get());
    // DoubleCheck.lazy wraps the provider, so the client is requested only on the first get and
    // that same instance is then reused by this Lazy.
    AbstractLoader_MembersInjector.injectLazyClient(instance, DoubleCheck.lazy(clientProvider));
    AbstractLoader_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractLoader_MembersInjector.injectCookieService(instance, DoubleCheck.lazy(cookieServiceProvider));
    AbstractLoader_MembersInjector.injectLazyOAuthService(instance, DoubleCheck.lazy(oAuthServiceProvider));
    AbstractLoader_MembersInjector.injectLazyL10NService(instance, DoubleCheck.lazy(l10NServiceProvider));
    AbstractLoader_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    AbstractLoader_MembersInjector.injectAbTestingService(instance, abTestingServiceProvider.get());
    AbstractLoader_MembersInjector.injectAppContext(instance, appContextProvider.get());
    // From here on, each dependency goes to a field of SectionLoader through the static setters
    // below.
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectRegistryService(instance, registryServiceProvider.get());
    injectContextService(instance, contextServiceProvider2.get());
    injectStyleRegistry(instance, styleRegistryProvider.get());
    injectMacroRegistry(instance, macroRegistryProvider.get());
    injectMacroStateService(instance, macroStateServiceProvider.get());
    injectQueueITService(instance, queueITServiceProvider.get());
    // The bus stays lazy; cache and the services above are resolved now.
    injectBus(instance, DoubleCheck.lazy(busProvider));
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Arguments must keep exactly the constructor's order, because two parameters share the
   * ContextService type and swapping them would still compile.
   */
  public static MembersInjector<SectionLoader> create(
      Provider<AssetManager> assetManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<StateService> stateServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider,
      Provider<Context> appContextProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<RegistryService> registryServiceProvider,
      Provider<ContextService> contextServiceProvider2,
      Provider<StyleRegistry> styleRegistryProvider,
      Provider<MacroRegistry> macroRegistryProvider,
      Provider<MacroStateService> macroStateServiceProvider,
      Provider<QueueITService> queueITServiceProvider,
      Provider<RxBus> busProvider,
      Provider<CrunchifyInMemoryCache> cacheProvider) {
    return new SectionLoader_MembersInjector(assetManagerProvider, clientProvider, stateServiceProvider, cookieServiceProvider, oAuthServiceProvider, l10NServiceProvider, contextServiceProvider, abTestingServiceProvider, appContextProvider, networkUtilsProvider, registryServiceProvider, contextServiceProvider2, styleRegistryProvider, macroRegistryProvider, macroStateServiceProvider, queueITServiceProvider, busProvider, cacheProvider);
  }

  /**
   * Each static setter overwrites one field with the given value, null included, without any
   * check.
   */
  public static void injectNetworkUtils(SectionLoader instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectRegistryService(SectionLoader instance,
      RegistryService registryService) {
    instance.registryService = registryService;
  }

  public static void injectContextService(SectionLoader instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectStyleRegistry(SectionLoader instance, StyleRegistry styleRegistry) {
    instance.styleRegistry = styleRegistry;
  }

  public static void injectMacroRegistry(SectionLoader instance, MacroRegistry macroRegistry) {
    instance.macroRegistry = macroRegistry;
  }

  public static void injectMacroStateService(SectionLoader instance,
      MacroStateService macroStateService) {
    instance.macroStateService = macroStateService;
  }

  public static void injectQueueITService(SectionLoader instance, QueueITService queueITService) {
    instance.queueITService = queueITService;
  }

  /**
   * Stores the Lazy itself, so the loader must call get to obtain the bus.
   */
  public static void injectBus(SectionLoader instance, Lazy<RxBus> bus) {
    instance.bus = bus;
  }

  public static void injectCache(SectionLoader instance, CrunchifyInMemoryCache cache) {
    instance.cache = cache;
  }
}
