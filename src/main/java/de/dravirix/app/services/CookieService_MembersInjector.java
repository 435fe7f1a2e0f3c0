/*
 * Fills CookieService's injected fields from Dagger providers. create builds the injector with one
 * provider per field, and injectMembers assigns each field through the matching static method. The
 * OkHttp client is wrapped with DoubleCheck.lazy so it is built on the first get(); the other five
 * dependencies are resolved at injection time. Because the static methods write the fields
 * directly, those fields must stay non-private in CookieService.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.oauth.OAuthService;

import okhttp3.OkHttpClient;

public final class CookieService_MembersInjector implements MembersInjector<CookieService> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private CookieService_MembersInjector(Provider<OkHttpClient> clientProvider,
      Provider<ContextService> contextServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<Context> appContextProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.clientProvider = clientProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.appContextProvider = appContextProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  /**
   * Each assignment is independent of the others, so their order does not matter.
   */
  @Override
  public void injectMembers(CookieService instance) {
    // DoubleCheck.lazy memoizes the first OkHttpClient it obtains, so every lazyClient.get() in
    // CookieService returns that same instance.
    injectLazyClient(instance, DoubleCheck.lazy(clientProvider));
    injectContextService(instance, contextServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectDataLoader(instance, dataLoaderProvider.get());
    injectOAuthService(instance, oAuthServiceProvider.get());
  }

  /**
   * The constructor is private, so instances are only made through this factory.
   */
  public static MembersInjector<CookieService> create(Provider<OkHttpClient> clientProvider,
      Provider<ContextService> contextServiceProvider, Provider<StateService> stateServiceProvider,
      Provider<Context> appContextProvider, Provider<DataLoader> dataLoaderProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new CookieService_MembersInjector(clientProvider, contextServiceProvider, stateServiceProvider, appContextProvider, dataLoaderProvider, oAuthServiceProvider);
  }

  /**
   * The annotation records which CookieService field this method assigns.
   */
  @InjectedFieldSignature("de.dravirix.app.services.CookieService.lazyClient")
  public static void injectLazyClient(CookieService instance, Lazy<OkHttpClient> lazyClient) {
    instance.lazyClient = lazyClient;
  }

  @InjectedFieldSignature("de.dravirix.app.services.CookieService.contextService")
  public static void injectContextService(CookieService instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  @InjectedFieldSignature("de.dravirix.app.services.CookieService.stateService")
  public static void injectStateService(CookieService instance, StateService stateService) {
    instance.stateService = stateService;
  }

  @InjectedFieldSignature("de.dravirix.app.services.CookieService.appContext")
  public static void injectAppContext(CookieService instance, Context appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("de.dravirix.app.services.CookieService.dataLoader")
  public static void injectDataLoader(CookieService instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  @InjectedFieldSignature("de.dravirix.app.services.CookieService.oAuthService")
  public static void injectOAuthService(CookieService instance, OAuthService oAuthService) {
    instance.oAuthService = oAuthService;
  }
}
