/*
 * Fills the six injected fields of an existing LoginService from Dagger providers. injectMembers
 * resolves the context, context service, state service, database service and OAuth service right
 * away. It passes the data loader as a DoubleCheck lazy whose provider is first asked when
 * LoginService calls get(). The static inject methods assign package-visible fields directly.
 * LoginService_Factory.get also calls them, in the same order as injectMembers, so a change to one
 * of these methods affects both paths.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.oauth.OAuthService;

public final class LoginService_MembersInjector implements MembersInjector<LoginService> {
  private final Provider<Context> appContextProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * Private, so instances come only from create, which keeps each provider as given.
   */
  private LoginService_MembersInjector(Provider<Context> appContextProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<ContextService> contextServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.dataLoaderProvider = dataLoaderProvider;
    this.contextServiceProvider = contextServiceProvider;
    this.stateServiceProvider = stateServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
  }

  public static MembersInjector<LoginService> create(Provider<Context> appContextProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<ContextService> contextServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new LoginService_MembersInjector(appContextProvider, dataLoaderProvider, contextServiceProvider, stateServiceProvider, databaseServiceProvider, oAuthServiceProvider);
  }

  @Override
  public void injectMembers(LoginService instance) {
    // Fields are assigned in this order. If an eager get() throws, the fields before it stay set
    // and the later ones stay unset.
    injectAppContext(instance, appContextProvider.get());
    // A fresh Lazy per call caches the DataLoader per LoginService instance, not across instances,
    // unless the provider itself returns one shared object.
    injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
    injectContextService(instance, contextServiceProvider.get());
    injectStateService(instance, stateServiceProvider.get());
    injectDatabaseService(instance, databaseServiceProvider.get());
    injectOAuthService(instance, oAuthServiceProvider.get());
  }

  /**
   * These setters make no checks and store whatever value they receive.
   */
  @InjectedFieldSignature("de.dravirix.app.services.LoginService.appContext")
  public static void injectAppContext(LoginService instance, Context appContext) {
    instance.appContext = appContext;
  }

  @InjectedFieldSignature("de.dravirix.app.services.LoginService.lazyDataLoader")
  public static void injectLazyDataLoader(LoginService instance, Lazy<DataLoader> lazyDataLoader) {
    instance.lazyDataLoader = lazyDataLoader;
  }

  @InjectedFieldSignature("de.dravirix.app.services.LoginService.contextService")
  public static void injectContextService(LoginService instance, ContextService contextService) {
    instance.contextService = contextService;
  }

  @InjectedFieldSignature("de.dravirix.app.services.LoginService.stateService")
  public static void injectStateService(LoginService instance, StateService stateService) {
    instance.stateService = stateService;
  }

  @InjectedFieldSignature("de.dravirix.app.services.LoginService.databaseService")
  public static void injectDatabaseService(LoginService instance, DatabaseService databaseService) {
    instance.databaseService = databaseService;
  }

  @InjectedFieldSignature("de.dravirix.app.services.LoginService.oAuthService")
  public static void injectOAuthService(LoginService instance, OAuthService oAuthService) {
    instance.oAuthService = oAuthService;
  }
}
