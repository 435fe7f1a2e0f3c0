/*
 * Fills a DataLoader's injected fields. Every field inherited from AbstractLoader is set first,
 * through AbstractLoader_MembersInjector's static methods, then DataLoader's own app context,
 * context service, MacroStateService, RxBus and NetworkUtils. Inherited Lazy-typed fields again
 * get DoubleCheck.lazy wrappers, and every other field is resolved immediately. Context and
 * ContextService each have two providers, one for each class level, so both levels receive a
 * value.
 */
package de.dravirix.app.loader;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.bus.RxBus;
import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.MacroStateService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.oauth.OAuthService;
import de.dravirix.app.utils.NetworkUtils;

import okhttp3.OkHttpClient;

public final class DataLoader_MembersInjector implements MembersInjector<DataLoader> {
  private final Provider<AssetManager> assetManagerProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<CookieService> cookieServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<L10NService> l10NServiceProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<ABTestingService> abTestingServiceProvider;

  private final Provider<Context> appContextProvider;

  /**
   * Feeds DataLoader.injectAppContext, while appContextProvider feeds the AbstractLoader level.
   */
  private final Provider<Context> dataAppContextProvider;

  private final Provider<ContextService> dataContextServiceProvider;

  private final Provider<MacroStateService> macroStateServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Stores the providers only; none of them is called until injectMembers runs.
   */
  private DataLoader_MembersInjector(
      Provider<AssetManager> assetManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<StateService> stateServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider,
      Provider<Context> appContextProvider,
      Provider<Context> dataAppContextProvider,
      Provider<ContextService> dataContextServiceProvider,
      Provider<MacroStateService> macroStateServiceProvider,
      Provider<RxBus> busProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.clientProvider = clientProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.cookieServiceProvider = cookieServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.abTestingServiceProvider = abTestingServiceProvider;
    this.appContextProvider = appContextProvider;
    this.dataAppContextProvider = dataAppContextProvider;
    this.dataContextServiceProvider = dataContextServiceProvider;
    this.macroStateServiceProvider = macroStateServiceProvider;
    this.busProvider = busProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  /**
   * Superclass fields are set first, then DataLoader's. The final writes go through a DataLoader
   * reference, so Java binds appContext and contextService to fields declared in DataLoader if it
   * has them. If it does not, these writes replace the inherited values set a few calls earlier,
   * and the second provider's values are the ones kept.
   */
  @Override
  public void injectMembers(DataLoader instance) {
    // Uses AbstractLoader_MembersInjector's static setters instead of an instance of that
    // injector, so no superclass injector object is needed.
    AbstractLoader_MembersInjector.injectAssetManager(instance, assetManagerProvider.get());
    AbstractLoader_MembersInjector.injectLazyClient(
        instance, DoubleCheck.lazy(clientProvider));
    AbstractLoader_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    AbstractLoader_MembersInjector.injectCookieService(
        instance, DoubleCheck.lazy(cookieServiceProvider));
    AbstractLoader_MembersInjector.injectLazyOAuthService(
        instance, DoubleCheck.lazy(oAuthServiceProvider));
    AbstractLoader_MembersInjector.injectLazyL10NService(
        instance, DoubleCheck.lazy(l10NServiceProvider));
    AbstractLoader_MembersInjector.injectContextService(
        instance, contextServiceProvider.get());
    AbstractLoader_MembersInjector.injectAbTestingService(
        instance, abTestingServiceProvider.get());
    // Sets the app context at the inherited level; the next call writes the DataLoader-level one.
    AbstractLoader_MembersInjector.injectAppContext(instance, appContextProvider.get());
    injectAppContext(instance, dataAppContextProvider.get());
    injectContextService(instance, dataContextServiceProvider.get());
    injectMacroStateService(instance, macroStateServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  /**
   * Fourteen providers: the first nine in the same order as AbstractLoader_MembersInjector.create,
   * then the five DataLoader-level ones.
   */
  public static MembersInjector<DataLoader> create(
      Provider<AssetManager> assetManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<StateService> stateServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider,
      Provider<Context> appContextProvider,
      Provider<Context> dataAppContextProvider,
      Provider<ContextService> dataContextServiceProvider,
      Provider<MacroStateService> macroStateServiceProvider,
      Provider<RxBus> busProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new DataLoader_MembersInjector(
        assetManagerProvider,
        clientProvider,
        stateServiceProvider,
        cookieServiceProvider,
        oAuthServiceProvider,
        l10NServiceProvider,
        contextServiceProvider,
        abTestingServiceProvider,
        appContextProvider,
        dataAppContextProvider,
        dataContextServiceProvider,
        macroStateServiceProvider,
        busProvider,
        networkUtilsProvider);
  }

  /**
   * The parameter type DataLoader, not AbstractLoader, decides which appContext field this
   * assignment targets.
   */
  public static void injectAppContext(DataLoader instance, Context appContext) {
    instance.appContext = appContext;
  }

  /**
   * The same field-resolution rule as injectAppContext applies to contextService.
   */
  public static void injectContextService(DataLoader instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectMacroStateService(DataLoader instance,
      MacroStateService macroStateService) {
    instance.macroStateService = macroStateService;
  }

  /**
   * Stores the RxBus resolved at injection time, not a lazy wrapper.
   */
  public static void injectBus(DataLoader instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectNetworkUtils(DataLoader instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
