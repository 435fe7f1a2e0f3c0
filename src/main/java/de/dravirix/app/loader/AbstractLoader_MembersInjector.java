/*
 * Fills an AbstractLoader's injected fields from one provider per field by assigning the
 * package-private fields directly. Fields typed Lazy receive a DoubleCheck.lazy wrapper, so their
 * provider runs only on the first get() and the result is cached. The other fields call their
 * provider right away, during injectMembers. The static inject methods keep no state, which lets
 * subclass injectors reuse them for inherited fields.
 */
package de.dravirix.app.loader;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import de.dravirix.app.l10n.L10NService;
import de.dravirix.app.services.ContextService;
import de.dravirix.app.services.CookieService;
import de.dravirix.app.services.StateService;
import de.dravirix.app.services.abtest.ABTestingService;
import de.dravirix.app.services.oauth.OAuthService;

import okhttp3.OkHttpClient;

public final class AbstractLoader_MembersInjector implements MembersInjector<AbstractLoader> {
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
   * Private, so instances come only from create; the providers are stored here and not called
   * until injectMembers runs.
   */
  private AbstractLoader_MembersInjector(
      Provider<AssetManager> assetManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<StateService> stateServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider,
      Provider<Context> appContextProvider) {
    this.assetManagerProvider = assetManagerProvider;
    this.clientProvider = clientProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.cookieServiceProvider = cookieServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.l10NServiceProvider = l10NServiceProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.abTestingServiceProvider = abTestingServiceProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * The fields do not depend on one another, so the order of writes does not matter. AssetManager,
   * StateService, ContextService, ABTestingService and Context are resolved here, so a failure in
   * any of them shows up at injection. OkHttpClient, CookieService, OAuthService and L10NService
   * fail only on their first get().
   */
  @Override
  public void injectMembers(AbstractLoader instance) {
    injectAssetManager(instance, assetManagerProvider.get());
    // Defers building the OkHttpClient until getOkHttpClient first calls lazyClient.get().
    injectLazyClient(instance, DoubleCheck.lazy(clientProvider));
    injectStateService(instance, stateServiceProvider.get());
    injectCookieService(instance, DoubleCheck.lazy(cookieServiceProvider));
    injectLazyOAuthService(instance, DoubleCheck.lazy(oAuthServiceProvider));
    injectLazyL10NService(instance, DoubleCheck.lazy(l10NServiceProvider));
    injectContextService(instance, contextServiceProvider.get());
    injectAbTestingService(instance, abTestingServiceProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * Takes nine providers in field order and builds the injector.
   */
  public static MembersInjector<AbstractLoader> create(
      Provider<AssetManager> assetManagerProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<StateService> stateServiceProvider,
      Provider<CookieService> cookieServiceProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<L10NService> l10NServiceProvider,
      Provider<ContextService> contextServiceProvider,
      Provider<ABTestingService> abTestingServiceProvider,
      Provider<Context> appContextProvider) {
    return new AbstractLoader_MembersInjector(
        assetManagerProvider,
        clientProvider,
        stateServiceProvider,
        cookieServiceProvider,
        oAuthServiceProvider,
        l10NServiceProvider,
        contextServiceProvider,
        abTestingServiceProvider,
        appContextProvider);
  }

  /**
   * Public and static so that a subclass injector such as DataLoader_MembersInjector can set
   * inherited fields on its own instance.
   */
  public static void injectAssetManager(AbstractLoader instance, AssetManager assetManager) {
    instance.assetManager = assetManager;
  }

  public static void injectLazyClient(AbstractLoader instance, Lazy<OkHttpClient> lazyClient) {
    instance.lazyClient = lazyClient;
  }

  public static void injectStateService(AbstractLoader instance, StateService stateService) {
    instance.stateService = stateService;
  }

  /**
   * Stores the Lazy itself; getCookieService resolves it later.
   */
  public static void injectCookieService(AbstractLoader instance,
      Lazy<CookieService> cookieService) {
    instance.cookieService = cookieService;
  }

  public static void injectLazyOAuthService(AbstractLoader instance,
      Lazy<OAuthService> lazyOAuthService) {
    instance.lazyOAuthService = lazyOAuthService;
  }

  public static void injectLazyL10NService(AbstractLoader instance,
      Lazy<L10NService> lazyL10NService) {
    instance.lazyL10NService = lazyL10NService;
  }

  public static void injectContextService(AbstractLoader instance,
      ContextService contextService) {
    instance.contextService = contextService;
  }

  public static void injectAbTestingService(AbstractLoader instance,
      ABTestingService abTestingService) {
    instance.abTestingService = abTestingService;
  }

  public static void injectAppContext(AbstractLoader instance, Context appContext) {
    instance.appContext = appContext;
  }
}
