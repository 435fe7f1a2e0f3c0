/*
 * Builds LoginService instances for Dagger. get first calls newInstance, whose LoginService
 * constructor already asks the application component to inject the new object. It then assigns all
 * six fields through LoginService_MembersInjector's static methods from this factory's providers.
 * The data loader is wrapped with DoubleCheck.lazy on each get, so each instance holds its own
 * cached Lazy, while the other providers are resolved at once.
 */
package de.dravirix.app.services;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import de.dravirix.app.database.DatabaseService;
import de.dravirix.app.loader.DataLoader;
import de.dravirix.app.services.oauth.OAuthService;

public final class LoginService_Factory implements Factory<LoginService> {
  private final Provider<Context> appContextProvider;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<ContextService> contextServiceProvider;

  private final Provider<StateService> stateServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private LoginService_Factory(Provider<Context> appContextProvider,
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

  @Override
  public LoginService get() {
    LoginService instance = newInstance();
    // These assignments run after the constructor has finished, so they decide the field values
    // left on the returned instance.
    LoginService_MembersInjector.injectAppContext(instance, appContextProvider.get());
    LoginService_MembersInjector.injectLazyDataLoader(instance, DoubleCheck.lazy(dataLoaderProvider));
    LoginService_MembersInjector.injectContextService(instance, contextServiceProvider.get());
    LoginService_MembersInjector.injectStateService(instance, stateServiceProvider.get());
    LoginService_MembersInjector.injectDatabaseService(instance, databaseServiceProvider.get());
    LoginService_MembersInjector.injectOAuthService(instance, oAuthServiceProvider.get());
    return instance;
  }

  public static LoginService_Factory create(Provider<Context> appContextProvider,
      Provider<DataLoader> dataLoaderProvider, Provider<ContextService> contextServiceProvider,
      Provider<StateService> stateServiceProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<OAuthService> oAuthServiceProvider) {
    return new LoginService_Factory(appContextProvider, dataLoaderProvider, contextServiceProvider, stateServiceProvider, databaseServiceProvider, oAuthServiceProvider);
  }

  /**
   * Runs only the constructor, including its call to the application component, without the
   * provider-based assignments that get performs afterwards.
   */
  public static LoginService newInstance() {
    return new LoginService();
  }
}
